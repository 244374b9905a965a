/*
 * Pass-through click event to AnalyticsEvent; screenClass has no default, so every construction
 * must state it explicitly.
 */
package analytics

import android.os.Bundle

class DynamicClickEvent(
    label: String,
    action: String,
    parameters: List<EventParameter>? = null,
    extras: Bundle? = null,
    screenTitle: String? = null,
    screenGroup: String? = null,
    screenClass: Int
):AnalyticsEvent(label, action, parameters, extras, screenTitle, screenGroup, screenClass)
