/*
 * Subclass of AnalyticsEvent that adds nothing and passes all six constructor arguments straight
 * through.
 */
package analytics

import android.os.Bundle

class AppEventVariantD(
    name: String,
    label: String,
    parameterList: List<EventParameter>?,
    params: Bundle?,
    category: String?,
    screen: String?,
) : AnalyticsEvent(name, label, parameterList, params, category, screen)
