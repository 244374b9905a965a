package jp.co.ixralia.fril.ui.settings

import app.common2.ErrorMessages
import logging.logError

suspend fun EmailReceptionSettingViewModel.fetchEmailReception() {
    settingsRepository.fetchMailSettings()
        .onSuccess { setting ->
            setUiState(getUiState().copy(mail = setting.enabled))
        }.onFailure { throwable ->
            logError(throwable)

            // A failed fetch shows the error, then closes the screen rather than showing an
            // unknown setting.
            eventChannel.trySend(EmailReceptionSettingScreenEvent.ShowToast(ErrorMessages.toUiError(throwable)))
            eventChannel.trySend(EmailReceptionSettingScreenEvent.Exit)
        }
}
