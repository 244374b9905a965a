package app.auth.ui

import analytics.UserRegistrationCheckFailedEvent
import analytics.UserRegistrationCheckSuccessEvent
import app.common2.toMessage
import jp.co.ixralia.fril.ui.auth.MemberInfoViewModel
import jp.co.ixralia.fril.ui.auth.ShowMessage
import retrofit2.HttpException

internal class SubmitRequestCoroutine(
    private val viewModel: MemberInfoViewModel
) {
    /**
     * Sends the member information for registration and updates the submitting and enabled flags.
     */
    suspend operator fun invoke() {
        viewModel.uiState.run {
            // Set before the request so the UI shows progress for its whole duration.
            isSubmitting.value = true

            viewModel.registrationRequestRepository.register(
                lastName = information.lastName,
                firstName = information.firstName,
                birthday = information.birthday,
                gender = information.gender,
                nickname = information.nickName
            )
                .onSuccess {
                    viewModel.ga4Tracker.track(
                        UserRegistrationCheckSuccessEvent.event
                    )
                    // Enabled only after a successful check; a failure leaves it unchanged.
                    isEnabled.value = true
                }
                .onFailure {
                    // Only HTTP errors are tracked as a failed check, while every failure still
                    // produces a message.
                    when (it) {
                        is HttpException -> viewModel.ga4Tracker.track(
                            UserRegistrationCheckFailedEvent.event
                        )
                    }
                    // trySend does not suspend, and its result is not checked.
                    viewModel.events.trySend(
                        ShowMessage(it.toMessage())
                    )
                }

            // Reached after either outcome, but not if the call throws or the coroutine is
            // cancelled, so the flag would then stay true.
            isSubmitting.value = false
        }
    }
}
