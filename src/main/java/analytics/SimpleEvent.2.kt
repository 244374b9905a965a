package analytics

import android.os.Bundle

/**
 * Thin pass-through to AnalyticsEvent with no defaults or extra parameters; callers supply every
 * value explicitly.
 */
class SimpleEvent(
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
