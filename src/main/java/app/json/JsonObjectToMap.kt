/*
 * Callback that stores each entry's unwrapped plain value into map under its key.
 */
package app.json

class JsonObjectToMap(val map: MutableMap<String, Any?>) : (String, Any?) -> Unit {
    override fun invoke(key: String, value: Any?) {
        map[key] = JsonUtils.unwrap(value)
    }
}
