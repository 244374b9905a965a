/*
 * Click event type with one shared instance in its companion; that instance fixes name, label and
 * code and leaves parameters, bundle, screen title and content group null.
 */
package analytics

import android.os.Bundle

class PointLimitClickEvent(
    name : String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?,
    code: Int
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup, code){

    companion object {
        val POINT_LIMIT_CLICK = PointLimitClickEvent(
            "click_balance_rakuma_point_limit",
            "click",
            null,
            null,
            null,
            null,
            60
        )
    }
}
