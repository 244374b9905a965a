package app.json

import org.json.JSONArray

/** The array's items unwrapped by [JsonUtils.unwrap]: JSON objects become maps, JSON null becomes null. */
@Suppress("UNCHECKED_CAST")
fun JSONArray.toList(): List<Any?> = JsonUtils.unwrap(this) as List<Any?>
