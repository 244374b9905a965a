/*
 * Callback that converts each item and appends only non-null results to array.
 */
package app.json

import org.json.JSONArray

class JsonArrayAdder(val array: JSONArray) : (Any) -> Unit {
    override fun invoke(value: Any) {
        JsonUtils.toJsonValue(value)?.let {
            array.put(it)
        }
    }
}
