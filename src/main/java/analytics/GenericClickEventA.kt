/*
 * Declares a bare AnalyticsEvent subtype with no defaults, so callers must pass all six arguments.
 */
package analytics

import android.os.Bundle

internal class GenericClickEventA(
    name: String,
    label: String,
    params: List<EventParameter>?,
    bundle: Bundle?,
    contentGroup: String?,
    screenTitle: String?,
) : AnalyticsEvent(name, label, params, bundle, contentGroup, screenTitle)
