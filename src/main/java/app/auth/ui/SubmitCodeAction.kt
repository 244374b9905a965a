package app.auth.ui

import app.common2.ErrorMessages
import logging.Logger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Submits the verification code and reports a failure as a UI error.
 */
class SubmitCodeAction(
    private val viewModel: AuthViewModel,
    private val verificationCode: String
) {

    /**
     * Runs in the caller's coroutine; only the non-403 failure paths hand off to a separately
     * launched error load.
     */
    suspend fun run() {
        val result = viewModel.userRegistry.submitCode(verificationCode)

        result.onSuccess {
            viewModel.onSubmitSucceeded()
        }

        result.onFailure { throwable ->
            Logger.log(throwable)

            // Loading is cleared before any error is set so the error never shows under a spinner.
            viewModel.authScreenState.isLoading.value = false

            when (throwable) {
                is HttpException -> {
                    // A 403 sets the error directly on the screen state instead of going through
                    // LoadLambda like every other failure.
                    if (throwable.code() == 403) {
                        viewModel.authScreenState.error.value = toUiError(throwable, ErrorMessages.errorMessageMapper)
                    } else {
                        val uiError = toUiError(throwable, ErrorMessages.errorMessageMapper)
                        viewModel.viewModelScope.launch { LoadLambda(viewModel, uiError).run() }
                    }
                }
                else -> {

                    val uiError = toUiError(throwable, ErrorMessages.errorMessageMapper)
                    viewModel.viewModelScope.launch { LoadLambda(viewModel, uiError).run() }
                }
            }
        }
    }

}
