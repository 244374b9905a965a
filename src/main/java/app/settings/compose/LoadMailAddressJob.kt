/*
 * Loads the current user and writes the result into the view model's uiState. On success, the mail
 * label is the user's nickname, or the hint string when it is null. isConfirmedEmail is true only
 * for a non-blank email.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import logging.Logger
import app.messaging.UiString
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel

internal suspend fun SavedSearchConditionNotificationSettingsViewModel.loadMailAddress() {
    usersRepository.loadUser(null).onSuccess { user ->
        uiState = uiState.copy(
            mail = user.nickname?.let { UiString.RawString(it) } ?: UiString.StringRes(R.string.email_reception_setting_mail_hint),
            isConfirmedEmail = !user.email.isNullOrBlank(),
        )
    }.onFailure { throwable ->
        Logger.error(throwable)
        // On failure, the error is logged and only the mail label falls back to the hint;
        // isConfirmedEmail and campaign keep their earlier values.
        uiState = uiState.copy(
            mail = UiString.StringRes(R.string.email_reception_setting_mail_hint),
        )
    }
}
