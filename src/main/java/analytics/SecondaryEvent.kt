/*
 * Plain AnalyticsEvent subclass whose constructor sends all six values unchanged to the
 * superclass.
 */
package analytics

import android.os.Bundle

class SecondaryEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>? = null,
    bundle: Bundle? = null,
    contentGroup: String? = null,
    screenTitle: String? = null
) : AnalyticsEvent(name, label, parameters, bundle, contentGroup, screenTitle)
