/*
 * Plain AnalyticsEvent subclass that passes every argument straight through, and only label and
 * name are required.
 */
package analytics

import android.os.Bundle

class PageEvent (
    label: String,
    name: String,
    parameters: List<EventParameter> = emptyList(),
    params: Bundle? = null,
    screenTitle: String? = null,
    contentGroup: String? = null
) : AnalyticsEvent (
    label,
    name,
    parameters,
    params,
    screenTitle,
    contentGroup
)
