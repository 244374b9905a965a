/*
 * Requests a verification code for one login ID and applies the outcome to the view model. On
 * success it tracks a send event for SMS or voice routes, stores the request ID and asks for the
 * PIN step. On failure it sets an error message.
 */
package app.auth.ui

import app.common2.ErrorMessages
import analytics.UserRegistrationSmsSendFailedEvent
import analytics.UserRegistrationSmsSendSuccessEvent
import analytics.VoiceSendFailedEvent
import analytics.VoiceSendSuccessEvent
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationScreenEvent
import retrofit2.HttpException

internal class LoginResultContinuation(
    private val viewModel: UserRegistrationVerificationViewModel,
    private val loginId: String,
) {
    suspend fun sendCode() {
        val result = viewModel.sendVerificationCode(loginId)
        result.onSuccess { response ->
            when (viewModel.route) {
                AuthRoute.SMS -> viewModel.ga4Tracker.trackEvent(UserRegistrationSmsSendSuccessEvent.event)
                AuthRoute.VOICE_MESSAGE -> viewModel.ga4Tracker.trackEvent(VoiceSendSuccessEvent.VOICE_SEND_SUCCESS)
                else -> Unit
            }
            // The request ID is kept in the information, where the PIN step reads it.
            viewModel.stateHolder.information.userName = response.requestId
            viewModel.events.trySend(UserRegistrationVerificationScreenEvent.RequestPinCode(viewModel.route))
        }
        result.onFailure { e ->
            when (viewModel.route) {
                // Failure analytics fire only for an HttpException on the SMS and voice routes;
                // any other error only sets the message.
                AuthRoute.SMS -> if (e is HttpException) viewModel.ga4Tracker.trackEvent(UserRegistrationSmsSendFailedEvent.event)
                AuthRoute.VOICE_MESSAGE -> if (e is HttpException) viewModel.ga4Tracker.trackEvent(VoiceSendFailedEvent.VOICE_SEND_FAILED)
                else -> Unit
            }
            viewModel.stateHolder.errorMessage = ErrorMessages.toUiError(e)
        }
        // This runs after either outcome, so loading clears whether the send succeeded or failed.
        viewModel.stateHolder.isLoading = false
    }
}
