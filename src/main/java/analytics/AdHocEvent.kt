package analytics

import android.os.Bundle

/**
 * A BaseEvent whose name and label the caller supplies. Other fields are null.
 */
class AdHocEvent(
    name: String,
    label: String,
    eventParams: List<EventParam>? = null,
    bundle: Bundle? = null,
    prevScreenTitle: String? = null,
    prevPackageName: String? = null
) : BaseEvent(name, label, eventParams, bundle, prevScreenTitle, prevPackageName)
