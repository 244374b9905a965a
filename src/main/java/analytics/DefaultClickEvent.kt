/*
 * Click event with no behaviour of its own: all seven constructor values, code included, go
 * straight to AnalyticsEvent.
 */
package analytics

import android.os.Bundle

class DefaultClickEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?,
    code: Int
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup, code) {
}
