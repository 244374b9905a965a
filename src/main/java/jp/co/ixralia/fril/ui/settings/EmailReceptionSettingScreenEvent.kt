/*
 * Events sent to the email reception screen, which the body content maps to a toast, a browser, a
 * web page or finishing.
 */
package jp.co.ixralia.fril.ui.settings

import app.messaging.UiString

sealed class EmailReceptionSettingScreenEvent {
    data class ShowToast(val message: UiString) : EmailReceptionSettingScreenEvent()
    data class OpenUrl(val url: UiString.StringRes) : EmailReceptionSettingScreenEvent()
    data object OpenLoginInfo : EmailReceptionSettingScreenEvent()
    data object Exit : EmailReceptionSettingScreenEvent()
}
