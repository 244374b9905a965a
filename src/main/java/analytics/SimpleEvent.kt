package analytics

import android.os.Bundle

/**
 * All six arguments are required here, with no defaults as in the sibling events.
 */
class SimpleEvent(label: String, name: String, parameter: List<EventParam>, bundle: Bundle?, screenTitle: String?, contentGroup: String?):
    BaseEvent(label, name, parameter, bundle, screenTitle, contentGroup)
