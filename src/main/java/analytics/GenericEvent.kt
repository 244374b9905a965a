/*
 * Event type with no defaults, so every field, even nullable ones, must be passed explicitly
 * before going unchanged to AnalyticsEvent.
 */
package analytics

import android.os.Bundle

class GenericEvent(
    name: String,
    label: String,
    parameters: List<EventParameter>?,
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
