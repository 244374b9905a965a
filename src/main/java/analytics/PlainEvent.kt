/*
 * Pass-through like the other wrappers, except that it accepts a null parameter list, which the
 * base replaces with an empty list.
 */
package analytics

import android.os.Bundle

class PlainEvent(
    event: String,
    action: String,
    parameters: List<EventParameter>? = emptyList(),
    parameterBundle: Bundle? = null,
    screenName: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent(event, action, parameters, parameterBundle, screenName, contentGroup)
