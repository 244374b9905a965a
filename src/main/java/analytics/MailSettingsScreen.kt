/*
 * Screen class that forwards its four arguments to GA4Screen and holds one shared preset for the
 * mail settings screen.
 */
package analytics

/**
 * 画面イベント
 * - スクリーン名
 *   - マイページ_設定_メール配信
 * - コンテンツグループ
 *   - マイページ
 */
class MailSettingsScreen(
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
        val MAIL_SETTINGS = MailSettingsScreen(
            screenName = "mail_settings",
            screenTitle = "マイページ_設定_メール配信",
            contentGroup = "マイページ",
            params = null,
        )
    }
}
