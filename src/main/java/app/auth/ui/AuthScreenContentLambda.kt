/*
 * Returns a composable that renders VerificationContent from the view model's state holder. Events
 * are wrapped by Throttle.rememberThrottled, while input goes straight to the view model.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import app.common2.Throttle
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

fun AuthScreenContentLambda(
    viewModel: UserRegistrationVerificationViewModel,
    onEvent: (PhoneNumberEvent) -> Unit
): @Composable () -> Unit = {
    val safeEvent = Throttle.rememberThrottled(onEvent)
    VerificationContent(
        state = viewModel.stateHolder,
        onEvent = safeEvent,
        onInput = { viewModel.onInput(it) }
    )
}
