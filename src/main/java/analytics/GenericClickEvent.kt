package analytics

import android.os.Bundle

/**
 * Thin pass-through to AnalyticsEvent; screenClass holds the flags of the arguments left at their
 * defaults (see AnalyticsEvent).
 */
class GenericClickEvent(
    label: String,
    action: String,
    parameters: List<EventParameter>? = null,
    extras: Bundle? = null,
    screenTitle: String? = null,
    screenGroup: String? = null,
    screenClass: Int = 0
):AnalyticsEvent(label, action, parameters, extras, screenTitle, screenGroup, screenClass)
