/*
 * Composable callable that draws the confirmation form from the view model's state. It then
 * overlays an alert dialog whenever the view model's error state holds an alert.
 */
package app.exhibit

import androidx.compose.runtime.Composable
import app.common2.rememberEventHandler
import app.designsystem.AppAlertDialog

class DialogContentLambda(
    private val model: ListingConfirmationViewModel,
    private val onEvent: (ScreenAction) -> Unit
) {

    @Composable
    operator fun invoke() {
        val state = model.state
        DialogText(
            state = state,
            holder = model.uiStateHolder,
            onEvent = rememberEventHandler(onEvent)
        )
        val dialogState = model.errorState
        // A null value means no dialog; dismissing calls hideDialog, which resets the value to
        // null and removes the dialog.
        dialogState.state.value?.let { alert ->
            AppAlertDialog(
                onDismissRequest = dialogState::hideDialog,
                confirmButton = { DialogConfirmButtonLambda(model)() },
                title = alert.title?.let { title -> @Composable { AlertContentLambda(title)() } },
                text = { padding -> AlertPaddingLambda(alert)(this, padding) }
            )
        }
    }
}
