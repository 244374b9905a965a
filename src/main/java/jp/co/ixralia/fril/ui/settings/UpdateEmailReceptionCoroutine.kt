package jp.co.ixralia.fril.ui.settings

import app.common2.ErrorMessages
import logging.logError

suspend fun EmailReceptionSettingViewModel.updateEmailReception(isEnabled: Boolean) {
    settingsRepository.updateEmailReception(isEnabled)
        .onFailure { throwable ->
            logError(throwable)

            // The toggle was switched before the request, so a failure flips it back; success
            // leaves the state untouched.
            setUiState(getUiState().copy(mail = isEnabled.not()))

            eventChannel.trySend(EmailReceptionSettingScreenEvent.ShowToast(ErrorMessages.toUiError(throwable)))
        }
}
