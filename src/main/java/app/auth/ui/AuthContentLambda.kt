/*
 * Shows the phone input screen with the caller's event handler throttled, and a phone number
 * callback that goes to the view model's updatePhoneNumber.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

/**
 * Phone number input content of the verification screen.
 */
@Composable
fun AuthContentLambda(
    viewModel: UserRegistrationVerificationViewModel,
    content: (PhoneNumberEvent) -> Unit,
) {
    val onEvent = throttleFunction1<PhoneNumberEvent>(onEvent = content)
    // Keyed on viewModel, so the callback is rebuilt only when the view model changes; kind 0
    // selects the phone number branch of SwitchCallback.
    val onVerifyPhoneNumber = androidx.compose.runtime.remember(viewModel) { SwitchCallback(viewModel, 0) }

    PhoneInputScreen.Content(
        state = viewModel.stateHolder,
        onEvent = onEvent,
        onVerifyPhoneNumber = onVerifyPhoneNumber,
        modifier = null
    )
}
