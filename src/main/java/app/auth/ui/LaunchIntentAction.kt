package app.auth.ui

import jp.co.ixralia.fril.R
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.messaging.UiString
import kotlinx.coroutines.launch

/**
 * Starts sign-in with the given intent; a failure is shown as an unknown error.
 */
class LaunchIntentAction(
    private val viewModel: AuthViewModel,
    private val fragment: Fragment,
    private val intent: Intent
) {

    /**
     * Only failure is handled; success leaves loading as is for the sign-in result to settle.
     */
    suspend fun run() {
        val result = viewModel.authSessionManager.startSignIn(fragment, intent)
        result.onFailure {
            // Loading is cleared before the error load is launched.
            viewModel.authScreenState.isLoading.value = false
            val error = UiString.StringRes(R.string.unknown_error_message)
            viewModel.viewModelScope.launch { LoadLambda(viewModel, error).run() }
        }
    }

}
