/*
 * Sends the requested campaign flag; success leaves the state untouched, while a failure is
 * logged, sets the flag to the opposite value and queues an error toast.
 */
package jp.co.ixralia.fril.ui.settings

import app.common2.ErrorMessages
import logging.Logger.logError

internal suspend fun SavedSearchConditionNotificationSettingsViewModel.updateEmailReception(isEnabled: Boolean) {
    settingsRepository.updateFlag(isEnabled)
        .onFailure { throwable ->
            logError(throwable)

            uiState = uiState.copy(campaign = isEnabled.not())

            eventChannel.trySend(EmailReceptionSettingScreenEvent.ShowToast(ErrorMessages.toUiError(throwable)))
        }
}
