package jp.co.ixralia.fril.ui.auth

import async.TaskScope

// Either asks for delivery information or closes the keyboard and hands over the retained URI.
internal class SendVerificationCodeLambda(private val viewModel: UserRegistrationVerificationViewModel) :
    suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        with(viewModel) {
            // The stored route decides the next step instead of the screen's own route.
            val screenType = registrationRouteRepository.readRoute()
            if (screenType.shouldRequestDeliveryInformation) {
                // tryEmit on a drop-oldest flow never suspends; if the buffer is full an older
                // event is dropped rather than this one.
                events.tryEmit(
                    VerificationScreenEvent.ShowInformation(
                        stateHolder.information
                    )
                )
            } else {
                events.tryEmit(VerificationScreenEvent.CloseKeyboard)
                // The keyboard-close event is emitted before the URI lookup, so the keyboard can
                // close while the lookup runs.
                val uri = registrationRouteRepository.fetchRetainUri()
                events.tryEmit(VerificationScreenEvent.RetainUri(uri))
            }
        }
    }
}
