/*
 * Declares a GA4Screen subclass with one preset. Its screenId is the same as the other sales and
 * point screens, while its name and title are its own; autoSetPreviousScreen is 24.
 */
package analytics

/**
 * ラクマポイント履歴画面
 */
class RakumaPointHistoryScreen(name: String, title: String, screenId: String, params: List<EventParameter>?, autoSetPreviousScreen: Int) :
    GA4Screen(name, title, screenId, params, autoSetPreviousScreen) {
    companion object {
        val RAKUMA_POINT_HISTORY = RakumaPointHistoryScreen(
            name = "rakuma_point_history",
            title = "売上・ポイント管理_ラクマポイント履歴画面",
            screenId = "売上・ポイント管理",
            params = null,
            autoSetPreviousScreen = 24
        )
    }
}
