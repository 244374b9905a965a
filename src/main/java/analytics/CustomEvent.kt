package analytics

import android.os.Bundle

/**
 * A general BaseEvent with no fixed name or label. Everything besides name and label defaults to
 * null.
 */
class CustomEvent(
    name: String,
    label: String,
    eventParams: List<EventParam>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : BaseEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName)
