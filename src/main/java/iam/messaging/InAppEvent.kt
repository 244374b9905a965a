/*
 * Closed set of queued event payloads: either a raw string or a JSON object.
 */
package iam.messaging

import org.json.JSONObject

sealed class InAppEvent {
    internal class StringEvent(val string: String) : InAppEvent()

    internal class JsonEvent(val values: JSONObject) : InAppEvent()
}
