/*
 * Click analytics event that hands six values to AnalyticsEvent and passes no code argument.
 */
package analytics

import android.os.Bundle

class ClickEventFour(
    name: String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup) {
}
