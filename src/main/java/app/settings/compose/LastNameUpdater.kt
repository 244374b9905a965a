/*
 * Handles last-name edits by clearing the last-name error in the view model's UI state and copying
 * the new text into the selected address.
 */
package app.settings.compose

import androidx.compose.ui.text.input.TextFieldValue
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel

internal class LastNameUpdater(
    private val viewModel: EditRequiredProfileViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(lastName: TextFieldValue) {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(lastNameError = null)
        // When no address is selected, selectedAddress stays null and the typed text is not
        // stored.
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(lastName = lastName.text)
    }
}
