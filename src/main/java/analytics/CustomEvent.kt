package analytics

import android.os.Bundle

/**
 * A general AnalyticsEvent with no fixed name or label. Everything besides name and label defaults to
 * null.
 */
class CustomEvent(
    name: String,
    label: String,
    eventParams: List<EventParameter>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : AnalyticsEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName)
