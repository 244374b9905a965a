package analytics

import android.os.Bundle

/**
 * Plain pass-through to AnalyticsEvent; every argument must be supplied explicitly, none have
 * defaults.
 */
class ClickEvent3(
    name: String,
    contentGroup: String,
    parameters: List<EventParameter>?,
    bundle: Bundle?,
    label: String?,
    screenTitle: String?
) : AnalyticsEvent(name, contentGroup, parameters, bundle, label, screenTitle)
