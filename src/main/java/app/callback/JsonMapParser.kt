package app.callback

import app.json.JsonUtils.toMap
import org.json.JSONException
import org.json.JSONObject

object JsonMapParser {
    /**
     * The entries of the JSON object in [json], without its null values; null when [json] is null
     * or not a JSON object.
     */
    fun parse(json: String?): Map<String, Any>? {
        if (json == null) return null
        val obj = try {
            JSONObject(json)
        } catch (e: JSONException) {
            return null
        }
        return buildMap { obj.toMap().forEach { (key, value) -> if (value != null) put(key, value) } }
    }
}
