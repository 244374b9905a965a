/*
 * Declares an AnalyticsEvent subtype with no shared instance; callers supply all six arguments
 * explicitly.
 */
package analytics

import android.os.Bundle

internal class GenericClickEventC(
    name: String,
    label: String,
    params: List<EventParameter>?,
    bundle: Bundle?,
    contentGroup: String?,
    screenTitle: String?,
) : AnalyticsEvent(name, label, params, bundle, contentGroup, screenTitle)
