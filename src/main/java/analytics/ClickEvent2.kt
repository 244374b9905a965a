/*
 * Passes all six values straight to AnalyticsEvent and requires every one explicitly, since none
 * has a default.
 */
package analytics

import android.os.Bundle

class ClickEvent2(
    name: String,
    eventType: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?
) : AnalyticsEvent(name, eventType, parameters, bundle, screenTitle, contentGroup)
