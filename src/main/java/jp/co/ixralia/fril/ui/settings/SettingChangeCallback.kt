/*
 * Turns a toggle's Boolean callback into a SettingChange event for one fixed key and forwards it
 * to onEvent.
 */
package jp.co.ixralia.fril.ui.settings

import app.settings.compose.SettingKey

class SettingChangeCallback(
    private val onEvent: (SettingEvent) -> Unit,
    private val settingKey: SettingKey,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onEvent.invoke(SettingEvent.SettingChange(settingKey, isChecked))
    }
}
