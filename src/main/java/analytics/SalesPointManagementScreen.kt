/*
 * Declares a GA4Screen subclass with one preset. Its event name is "balance", and its title and
 * screenId are the same Japanese string; autoSetPreviousScreen is 24.
 */
package analytics

/**
 * 売上・ポイント管理画面
 */
class SalesPointManagementScreen(name: String, title: String, screenId: String, params: List<EventParameter>?, autoSetPreviousScreen: Int) :
    GA4Screen(name, title, screenId, params, autoSetPreviousScreen) {
    companion object {
        val SALES_POINT_MANAGEMENT = SalesPointManagementScreen(
            name = "balance",
            title = "売上・ポイント管理",
            screenId = "売上・ポイント管理",
            params = null,
            autoSetPreviousScreen = 24
        )
    }
}
