package app.auth.ui

import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.auth.AuthUiState
import logging.Logger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Submits the verification code and reports a failure as a UI error.
 */
class SubmitCodeAction(
    private val viewModel: AuthUiState,
    private val verificationCode: String
) {

    /**
     * Runs in the caller's coroutine; only the non-403 failure paths hand off to a separately
     * launched error load.
     */
    suspend fun run() {
        val result = viewModel.userRegistry.loadAuthentication(verificationCode)

        result.onSuccess {
            viewModel.startRegistration()
        }

        result.onFailure { throwable ->
            Logger.log(throwable)

            // Loading is cleared before any error is set so the error never shows under a spinner.
            viewModel.loadingState.loading = false

            when (throwable) {
                is HttpException -> {
                    // A 403 sets the error directly on the screen state instead of going through
                    // SuspendLoadLambda like every other failure.
                    if (throwable.code() == 403) {
                        viewModel.loadingState.error = ErrorMessages.toUiError(throwable)
                    } else {
                        val uiError = ErrorMessages.toUiError(throwable)
                        viewModel.viewModelScope.launch { SuspendLoadLambda(viewModel, uiError).load() }
                    }
                }
                else -> {

                    val uiError = ErrorMessages.toUiError(throwable)
                    viewModel.viewModelScope.launch { SuspendLoadLambda(viewModel, uiError).load() }
                }
            }
        }
    }

}
