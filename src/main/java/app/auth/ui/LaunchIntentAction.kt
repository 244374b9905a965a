/*
 * Starts sign-in with the given activity and intent. Only a failure is handled here: it ends
 * loading and passes the generic error to SuspendLoadLambda.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import jp.co.ixralia.fril.ui.auth.AuthUiState
import androidx.lifecycle.viewModelScope
import app.messaging.UiString
import kotlinx.coroutines.launch

/**
 * Starts sign-in with the given intent; a failure is shown as an unknown error.
 */
class LaunchIntentAction(
    private val viewModel: AuthUiState,
    private val activity: FragmentActivity,
    private val intent: Intent
) {

    suspend fun run() {
        val result = viewModel.idSdkRepository.signIn(activity, intent)
        // On success, loading is left as it is.
        result.onFailure {
            viewModel.loadingState.loading = false
            val error = UiString.StringRes(R.string.unknown_error_message)
            // The error is passed on in its own coroutine instead of being set directly on
            // loadingState.
            viewModel.viewModelScope.launch { SuspendLoadLambda(viewModel, error).load() }
        }
    }

}
