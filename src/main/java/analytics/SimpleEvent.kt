package analytics

import android.os.Bundle

/**
 * Label and name come first; the parameter list may be null (sent as none) and the rest default to
 * null.
 */
class SimpleEvent(
    label: String,
    name: String,
    parameter: List<EventParameter>? = emptyList(),
    bundle: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(label, name, parameter, bundle, screenTitle, contentGroup)
