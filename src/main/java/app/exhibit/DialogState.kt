package app.exhibit

import androidx.compose.runtime.mutableStateOf

/**
 * A null value means no error dialog is shown.
 */
class DialogState {
    val state = mutableStateOf<AlertDialogState?>(null)

    /** Shows the error's message in the dialog. */
    fun show(e: Throwable) {
        state.value = AlertDialogState(null, app.common2.toUiError(e))
    }

    fun hideDialog() {
        state.value = null
    }
}
