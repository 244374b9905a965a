package analytics

import android.os.Bundle

/**
 * All six arguments are required here, with no defaults as in the sibling events.
 */
class SimpleEvent(label: String, name: String, parameter: List<EventParameter>, bundle: Bundle?, screenTitle: String?, contentGroup: String?):
    AnalyticsEvent(label, name, parameter, bundle, screenTitle, contentGroup)
