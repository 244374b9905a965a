package app.settings.compose

import androidx.annotation.StringRes

/**
 * A notification setting entry: its title string resource and the optional
 * [SettingKey] it belongs to.
 */
data class NotificationSettingItem(
    @StringRes val titleRes: Int,
    val key: SettingKey?,
)
