/*
 * Forwards all seven constructor arguments unchanged to AnalyticsEvent; the internal constructor
 * keeps creation inside this module.
 */
package analytics

import android.os.Bundle

class SimpleEventH0 internal constructor(
    name: String,
    label: String,
    params: List<EventParameter>?,
    dimensions: Bundle?,
    screenTitle: String?,
    screenId: String?,
    autoSetPreviousScreen: Int
) : AnalyticsEvent(name, label, params, dimensions, screenTitle, screenId, autoSetPreviousScreen)
