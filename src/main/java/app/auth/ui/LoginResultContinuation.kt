package app.auth.ui

import app.common2.ErrorMessages
import analytics.UserRegistrationSmsSendFailedEvent
import analytics.UserRegistrationSmsSendSuccessEvent
import analytics.VoiceSendFailedEvent
import analytics.VoiceSendSuccessEvent
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import jp.co.ixralia.fril.ui.auth.VerificationScreenEvent
import retrofit2.HttpException

/**
 * Sends a verification code for one login ID and turns the outcome into analytics, navigation or
 * an error on the shared view model state.
 */
class LoginResultContinuation(
    private val viewModel: UserRegistrationVerificationViewModel,
    private val loginId: String,
) {
    suspend fun sendCode() {
        val result = viewModel.sendVerificationCode(loginId)
        result.onSuccess { response ->
            when (viewModel.route) {
                // Analytics are sent only for the SMS and voice routes; any other route skips
                // tracking but still navigates.
                PinType.SMS -> viewModel.ga4Tracker.send(UserRegistrationSmsSendSuccessEvent)
                PinType.VOICE -> viewModel.ga4Tracker.send(VoiceSendSuccessEvent)
                else -> Unit
            }
            // The request ID is stored before posting, so the navigation event carries it in the
            // information it passes on.
            viewModel.stateHolder.information.userName = response.requestId
            viewModel.events.post(
                VerificationScreenEvent.NavigateToCodeInput(
                    route = viewModel.route,
                    information = viewModel.stateHolder.information,
                ),
            )
        }
        result.onFailure { e ->
            when (viewModel.route) {
                // Failure events count only HTTP errors; other exceptions still surface a UI error
                // but are not tracked.
                PinType.SMS -> if (e is HttpException) viewModel.ga4Tracker.send(UserRegistrationSmsSendFailedEvent)
                PinType.VOICE -> if (e is HttpException) viewModel.ga4Tracker.send(VoiceSendFailedEvent)
                else -> Unit
            }
            viewModel.stateHolder.error.value = ErrorMessages.toUiError(e)
        }
        // Loading is cleared after either outcome.
        viewModel.stateHolder.isLoading.value = false
    }
}
