/*
 * Completes a sign-in returned as an Intent and links the resulting token, ending with a snackbar
 * for the outcome. Every path calls waitForMinimumProgressTime before finishing. A null sign-in
 * result ends without a message, a failed sign-in shows a generic error, and a failed link is
 * logged and shows the mapped error. A successful link also tracks the login before the success
 * message.
 */
package app.settings.compose

import android.content.Intent
import app.common2.ErrorMessages
import app.messaging.UiString
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class ProcessIntentResult(
    private val viewModel: AccountSettingsViewModel,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.idSdkRepository.handleSignInResult(intent)
            .onFailure {
                viewModel.waitForMinimumProgressTime()
                viewModel.errorMessageSender.showSnackbar(UiString.StringRes(R.string.common_error_message))
                // Returns from invoke itself, so nothing after this point runs.
                return
            }
            .onSuccess {
                if (it == null) {
                    viewModel.waitForMinimumProgressTime()
                    return
                }
                // Only the result's raeAccessToken is passed on for linking.
                viewModel.rakutenIdConnectionRegistry.linkToken(it.raeAccessToken)
                    .onFailure {
                        Logger.error(it)
                        viewModel.waitForMinimumProgressTime()
                        viewModel.errorMessageSender.showSnackbar(ErrorMessages.toUiError(it))
                        return
                    }
                viewModel.waitForMinimumProgressTime()
                viewModel.karteTracker.trackLogin()
                viewModel.errorMessageSender.showSnackbar(UiString.StringRes(R.string.smart_login_connected_success_message))
            }
    }
}
