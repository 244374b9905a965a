package analytics

import android.os.Bundle

/**
 * Identical pass-through to AnalyticsEvent; none of the six parameters has a default value.
 */
class PlainEvent(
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
