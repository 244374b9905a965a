package app.settings

/**
 * Results that app.geocoding.SettingsRepository maps the settings endpoints' replies into.
 */
data class MailSettingsResult(
    val campaign: Boolean,
)

/**
 * Push notification switches, one a kind.
 */
data class NotificationSettings(
    val like: Boolean,
    val comment: Boolean,
    val follow: Boolean,
    val order: Boolean,
    val admit: Boolean,
    val payment: Boolean,
    val shipping: Boolean,
    val nekoposuPost: Boolean,
    val receive: Boolean,
    val review: Boolean,
    val orderComment: Boolean,
    val discount: Boolean,
    val broadcast: Boolean,
    val authenticity: Boolean,
    val searchQuery: Boolean,
)

/**
 * Settings are null when the reply carried none.
 */
data class NotificationSettingsResult(
    val settings: NotificationSettings?,
)

/**
 * result is the server's flag for whether the update was taken.
 */
data class NotificationSettingUpdateResult(
    val result: Boolean,
) {
    val isSuccess: Boolean get() = result
}
