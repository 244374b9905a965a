/*
 * Loads the mail settings into the campaign flag of the UI state; a failure is logged, then an
 * error toast and an exit are queued in that order.
 */
package jp.co.ixralia.fril.ui.settings

import app.common2.ErrorMessages
import logging.Logger.logError

internal suspend fun SavedSearchConditionNotificationSettingsViewModel.fetchEmailReception() {
    settingsRepository.fetchMailSettings()
        .onSuccess { setting ->
            uiState = uiState.copy(campaign = setting.campaign)
        }.onFailure { throwable ->
            logError(throwable)

            eventChannel.trySend(EmailReceptionSettingScreenEvent.ShowToast(ErrorMessages.toUiError(throwable)))
            eventChannel.trySend(EmailReceptionSettingScreenEvent.Exit)
        }
}
