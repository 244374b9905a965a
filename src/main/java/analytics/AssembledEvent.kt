package analytics

import android.os.Bundle

/**
 * A BaseEvent whose name and label the caller supplies. Every other field defaults to null.
 */
class AssembledEvent(
    name: String,
    label: String,
    eventParams: List<EventParam>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : BaseEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName)
