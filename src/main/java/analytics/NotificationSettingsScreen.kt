/*
 * Screen class that forwards its four arguments to GA4Screen and holds one shared preset for the
 * push notification settings screen.
 */
package analytics

/**
 * 画面イベント
 * - スクリーン名
 *   - マイページ_設定_プッシュ通知設定画面
 * - コンテンツグループ
 *   - マイページ
 */
class NotificationSettingsScreen(
    screenName: String,
    screenTitle: String,
    contentGroup: String,
    params: List<EventParameter>?,
) : GA4Screen(screenName, screenTitle, contentGroup, params) {

    companion object {
        /**
         * Built once with the class and reused; params is null, so only name, title and content
         * group describe the screen.
         */
        val NOTIFICATION_SETTINGS = NotificationSettingsScreen(
            screenName = "notification_settings",
            screenTitle = "マイページ_設定_プッシュ通知設定画面",
            contentGroup = "マイページ",
            params = null,
        )
    }
}
