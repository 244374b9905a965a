/*
 * Callback that converts each value and puts it under its key in json, skipping values that
 * convert to null.
 */
package app.json

import org.json.JSONObject

class JsonObjectPutter(val json: JSONObject) : (String, Any?) -> Unit {
    override fun invoke(key: String, value: Any?) {
        JsonUtils.toJsonValue(value)?.let {
            json.put(key, it)
        }
    }
}
