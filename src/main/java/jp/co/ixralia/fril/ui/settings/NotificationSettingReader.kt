/*
 * Supplies each toggle's state to the settings table from the view model's map, reading unloaded
 * keys as false.
 */
package jp.co.ixralia.fril.ui.settings

import app.settings.compose.SettingKey

class NotificationSettingReader(
    private val viewModel: NotificationSettingViewModel,
) : (SettingKey) -> Boolean {

    override fun invoke(key: SettingKey): Boolean =
        viewModel.settingValues[key] ?: false
}
