/*
 * Forwards all six constructor arguments positionally to AnalyticsEvent, and since none has a
 * default, every caller must supply each one.
 */
package analytics

import android.os.Bundle

class ClickEvent3(
    name: String,
    label: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?
) : AnalyticsEvent(name, label, parameters, bundle, screenTitle, contentGroup)
