/*
 * Runs one registration check. It marks the UI state as submitting, sends the stored member
 * information to the repository and handles the returned Result. Success logs an analytics event
 * and sets isEnabled; failure logs a failed event only for HTTP errors and always posts an error
 * message. The submitting flag is cleared after either branch.
 */
package app.auth.ui

import analytics.UserRegistrationCheckFailedEvent
import analytics.UserRegistrationCheckSuccessEvent
import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel
import jp.co.ixralia.fril.ui.auth.UserRegistrationEffect.ShowMessage
import retrofit2.HttpException

internal class SubmitRequestCoroutine(
    private val viewModel: RakutenMemberInfoViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiState.run {
            // Set before the request so the UI can show progress for the whole call.
            isSubmitting.value = true

            viewModel.registrationRequestRepository.requestAuthentication(
                nickName = information.nickname,
                email = information.email,
                birthday = information.birthday,
                gender = information.gender,
                inviteCode = information.inviteCode
            )
                .onSuccess {
                    viewModel.ga4Tracker.trackEvent(
                        UserRegistrationCheckSuccessEvent.event
                    )
                    isEnabled.value = true
                }
                .onFailure {
                    // Only HTTP errors count as a failed check for analytics; other failures are
                    // not tracked but still show a message.
                    when (it) {
                        is HttpException -> viewModel.ga4Tracker.trackEvent(
                            UserRegistrationCheckFailedEvent.event
                        )
                    }
                    // trySend does not suspend, so posting the message never delays the reset of
                    // isSubmitting below.
                    viewModel.events.trySend(
                        ShowMessage(ErrorMessages.toUiError(it))
                    )
                }

            isSubmitting.value = false
        }
    }
}
