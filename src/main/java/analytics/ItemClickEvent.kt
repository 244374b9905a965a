/*
 * Defines an analytics event type that forwards its arguments unchanged to AnalyticsEvent; only
 * the name and content group are required.
 */
package analytics

import android.os.Bundle

class ItemClickEvent(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    label: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle)
