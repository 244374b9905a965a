/*
 * Click analytics event that passes every constructor value, numeric code included, unchanged to
 * AnalyticsEvent.
 */
package analytics

import android.os.Bundle

class ClickEventTwo(
    name: String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?,
    code: Int
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup, code) {
}
