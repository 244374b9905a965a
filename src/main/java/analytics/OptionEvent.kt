/*
 * Thin AnalyticsEvent subclass that forwards all six arguments unchanged, with parameterBundle
 * passed as the base bundle; it has no members.
 */
package analytics

import android.os.Bundle

class OptionEvent(
    event: String,
    action: String,
    parameters: List<EventParameter> = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) :
    AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup) {
}
