/*
 * Screen class that forwards its four arguments to GA4Screen and holds one shared preset for the
 * favorite brand settings screen.
 */
package analytics

/**
 * 画面イベント
 * - スクリーン名
 *   - マイページ_設定_好きなブランド
 * - コンテンツグループ
 *   - マイページ
 */
class JalleLixSettingsScreen(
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
        val FAVORITE_BRAND_SETTINGS = JalleLixSettingsScreen(
            screenName = "favorite_brand_settings",
            screenTitle = "マイページ_設定_好きなブランド",
            contentGroup = "マイページ",
            params = null,
        )
    }
}
