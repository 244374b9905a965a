/*
 * Shows an OK text button whose click clears the view model's error dialog state.
 */
package app.exhibit

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class DialogContent(
    private val viewModel: ListingConfirmationViewModel
) {
    @Composable
    fun Content() {
        val state = viewModel.errorState
        // Keyed on state, so the click handler is rebuilt only when errorState becomes another
        // object.
        TextButton(
            onClick = remember(state) { HideDialogReference(state) },
            content = DialogButtonComposables.textButtonContent,
        )
    }
}
