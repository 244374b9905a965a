/*
 * Links an account with the member's token and the auth code, then turns the result into screen
 * changes on the given AuthUiState. Success tracks the event and hands the returned token to
 * SubmitCodeAction. The account-required and MFA cases track the event, stop loading and post an
 * event. An unknown result only stops loading. An error stops loading and sets the error message
 * shown on the screen.
 */
package jp.co.ixralia.fril.ui.auth

import analytics.PreloginSuccessEvent
import androidx.lifecycle.viewModelScope
import app.auth.ui.SubmitCodeAction
import app.auth2.LoginResult
import app.auth2.RakutenMemberInfo
import app.auth2.ServiceException
import app.common2.ErrorMessages
import app.messaging.UiString
import kotlinx.coroutines.launch

class ProfileSyncAction(
    private val viewModel: AuthUiState,
    private val memberInfo: RakutenMemberInfo,
    private val authCode: String
) {
    suspend fun sync() {
        // The installation id is fetched, or created, before the link request is made.
        when (val response = viewModel.rakutenUsersLoginRepository.linkAccount(
            memberId = memberInfo.raeAccessToken,
            rakutenId = authCode,
            installationId = viewModel.installationIdRepository.getOrCreateInstallationId(),
        )) {
            is LoginResult.Success -> {
                viewModel.ga4Tracker.trackEvent(PreloginSuccessEvent.event)
                // Loading stays on here. SubmitCodeAction is launched separately in the view
                // model's scope, so sync returns without waiting for it.
                viewModel.viewModelScope.launch { SubmitCodeAction(viewModel, response.authToken).run() }
            }

            is LoginResult.RakumaAccountRequired -> {
                viewModel.ga4Tracker.trackEvent(PreloginSuccessEvent.event)
                viewModel.loadingState.loading = false
                viewModel.eventChannel.trySend(AuthEvent.ShowRakutenMember(memberInfo))
            }

            is LoginResult.MfaRequired -> {
                viewModel.ga4Tracker.trackEvent(PreloginSuccessEvent.event)
                viewModel.loadingState.loading = false
                viewModel.eventChannel.trySend(AuthEvent.ShowMfa(response.mfaRequirement))
            }

            is LoginResult.UnknownResult -> viewModel.loadingState.loading = false

            is LoginResult.Error -> {
                viewModel.loadingState.loading = false
                val error = response.error
                // A ServiceException's own message is shown as it is; any other error is turned
                // into a message by ErrorMessages.toUiError.
                viewModel.loadingState.error =
                    if (error is ServiceException) UiString.RawString(error.message) else ErrorMessages.toUiError(error)
            }
        }
    }
}
