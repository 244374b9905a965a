package jp.co.ixralia.fril.ui.auth

import kotlinx.coroutines.CoroutineScope

// Either asks for delivery information or closes the keyboard and hands over the retained URI.
internal class SendVerificationCodeLambda(private val viewModel: UserRegistrationVerificationViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The stored route decides the next step instead of the screen's own route.
            val screenType = registrationRouteRepository.readRoute()
            if (screenType.shouldRequestDeliveryInformation) {
                // trySend on a drop-oldest channel never suspends; if the buffer is full an older
                // event is dropped rather than this one.
                events.trySend(
                    UserRegistrationVerificationScreenEvent.ShowInformation(
                        stateHolder.information
                    )
                )
            } else {
                events.trySend(UserRegistrationVerificationScreenEvent.CloseKeyboard)
                // The keyboard-close event is emitted before the URI lookup, so the keyboard can
                // close while the lookup runs.
                val uri = registrationRouteRepository.fetchRetainUri()
                events.trySend(UserRegistrationVerificationScreenEvent.RetainUri(uri))
            }
        }
    }
}
