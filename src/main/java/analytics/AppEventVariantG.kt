/*
 * Forwards all six arguments unchanged to AnalyticsEvent, passing labelInput in the label
 * position.
 */
package analytics

import android.os.Bundle

class AppEventVariantG(
    name: String,
    labelInput: String,
    parameterList: List<EventParameter>?,
    params: Bundle?,
    category: String?,
    screen: String?,
) : AnalyticsEvent(name, labelInput, parameterList, params, category, screen) {
}
