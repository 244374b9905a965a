package analytics

import android.os.Bundle

/**
 * Passes every field straight to AnalyticsEvent with no defaults, so callers must supply each
 * argument, nulls included.
 */
class CustomEvent(
    name: String,
    label: String,
    parameters: List<EventParameter?>?,
    bundle: Bundle?,
    screenTitle: String?,
    contentGroup: String?
) :
    AnalyticsEvent(
        name = name,
        label = label,
        parameters = parameters,
        bundle = bundle,
        screenTitle = screenTitle,
        contentGroup = contentGroup
    )
