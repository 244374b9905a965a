/*
 * Click event type whose companion holds one prebuilt, shared instance with a fixed name, label
 * and code, and with null parameters, bundle, screen title and content group.
 */
package analytics

import android.os.Bundle

class PointHistoryClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?,
    code: Int
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup, code) {

    companion object {
        val POINT_HISTORY_CLICK = PointHistoryClickEvent(
            "click_balance_rakuma_point_history",
            "click",
            null,
            null,
            null,
            null,
            60
        )
    }
}
