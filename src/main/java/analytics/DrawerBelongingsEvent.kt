/*
 * Wraps AnalyticsEvent, passing parameterBundle as the base bundle, and keeps one shared preset
 * for the drawer belongings click with no screen title or content group.
 */
package analytics

import android.os.Bundle

class DrawerBelongingsEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
    companion object {
        val DRAWER_BELONGINGS_CLICK = DrawerBelongingsEvent(
            event = "click_drawer_belongings",
            action = "click"
        )
    }
}
