package analytics

import android.os.Bundle

/**
 * A AnalyticsEvent whose name and label the caller supplies. Every other field defaults to null.
 */
class RuntimeEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName)
