/*
 * Turns text field edits into view model updates: each new TextFieldValue, with its text and
 * selection, goes to updatePhoneNumber.
 */
package app.auth.ui

import androidx.compose.ui.text.input.TextFieldValue
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class StateChangeHandler(private val viewModel: UserRegistrationVerificationViewModel) : (TextFieldValue) -> Unit {
    override fun invoke(state: TextFieldValue) {
        viewModel.updatePhoneNumber(state)
    }
}
