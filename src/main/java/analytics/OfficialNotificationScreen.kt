/*
 * Subclasses GA4Screen with a name, screen name and content group, and keeps one shared preset for
 * the official notification screen.
 */
package analytics

class OfficialNotificationScreen(
    name: String,
    screenName: String,
    contentGroup: String
) : GA4Screen(
    name, screenName, contentGroup
) {
    companion object {
        val OFFICIAL_NOTIFICATION_SCREEN = OfficialNotificationScreen(
            "notification_official",
            "お知らせ_サンプルマーケット",
            "お知らせ"
        )
    }
}
