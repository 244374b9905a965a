/*
 * Declares a GA4Screen subclass with one preset. It shares its screenId with the other sales and
 * point screens but has its own name and title; autoSetPreviousScreen is 24.
 */
package analytics

/**
 * ラクマポイント期限画面
 */
class RakumaPointLimitScreen(name: String, title: String, screenId: String, params: List<EventParameter>?, autoSetPreviousScreen: Int) :
    GA4Screen(name, title, screenId, params, autoSetPreviousScreen) {
    companion object {
        val RAKUMA_POINT_LIMIT = RakumaPointLimitScreen(
            name = "rakuma_point_limit",
            title = "売上・ポイント管理_ラクマポイント期限画面",
            screenId = "売上・ポイント管理",
            params = null,
            autoSetPreviousScreen = 24
        )
    }
}
