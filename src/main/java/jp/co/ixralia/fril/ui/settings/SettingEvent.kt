/*
 * Events raised by the settings UI: a keyed toggle change, or Empty carrying no data.
 */
package jp.co.ixralia.fril.ui.settings

import app.settings.compose.SettingKey

sealed interface SettingEvent {
    data class SettingChange(
        val settingKey: SettingKey,
        val isChecked: Boolean,
    ) : SettingEvent

    object Empty : SettingEvent
}
