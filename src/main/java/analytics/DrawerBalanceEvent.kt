/*
 * Wraps AnalyticsEvent, passing parameterBundle as the base bundle, and keeps one shared preset
 * for the drawer balance click with no screen title or content group.
 */
package analytics

import android.os.Bundle

// ドロワーの残高クリック
class DrawerBalanceEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
    companion object {
        val DRAWER_BALANCE_CLICK = DrawerBalanceEvent(
            event = "click_drawer_balance",
            action = "click"
        )
    }
}
