/*
 * Reads the sign-in result from the returned intent. Member info starts a profile sync in the view
 * model scope. An empty result only ends loading, and a failure ends loading and shows the generic
 * error.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import android.content.Intent
import jp.co.ixralia.fril.ui.auth.AuthUiState
import androidx.lifecycle.viewModelScope
import app.messaging.UiString
import jp.co.ixralia.fril.ui.auth.ProfileSyncAction
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Handles the sign-in result intent and starts the profile sync for the returned member info.
 */
class HandleIntentAction(
    private val viewModel: AuthUiState,
    private val intent: Intent
) {

    suspend fun run() {
        val result = viewModel.idSdkRepository.handleSignInResult(intent)

        result.onSuccess { memberInfo ->
            if (memberInfo != null) {
                val requestId = UUID.randomUUID().toString()
                // A new request id is made for each result, and the sync is launched rather than
                // awaited, so run returns before it finishes.
                viewModel.viewModelScope.launch { ProfileSyncAction(viewModel, memberInfo, requestId).sync() }
            } else {
                // Success without member info ends loading and sets no error.
                viewModel.loadingState.loading = false
            }
        }

        result.onFailure {
            viewModel.loadingState.loading = false
            viewModel.loadingState.error = UiString.StringRes(R.string.unknown_error_message)
        }
    }

}
