/*
 * Converts between org.json trees and plain Kotlin maps and lists, in both directions. unwrap
 * turns a JSONObject into a map through forEachEntry and JsonObjectToMap, and a JSONArray into a
 * list through forEachItem and ListCollector. Both paths route back through unwrap, so nested
 * containers are unwrapped at every depth. toJsonValue goes the other way: it rebuilds JSON
 * containers through JsonObjectPutter and JsonArrayAdder, drops null results, and turns dates into
 * epoch seconds. merge and mergeInto combine string-keyed maps, merging nested maps deeply.
 */
package app.json

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    /**
     * Matches only non-empty strings made entirely of printable ASCII characters, from space
     * through tilde.
     */
    val PRINTABLE_PATTERN: Pattern = Pattern.compile("^[\\u0020-\\u007E]+$")

    /**
     * Reads the whole stream into memory and decodes it as UTF-8, falling back to the default
     * charset if UTF-8 is unsupported; the stream is not closed here.
     */
    fun InputStream.readStream(): String {
        val os = ByteArrayOutputStream()
        copyTo(os, bufferSize = 4096)

        return try {
            os.toString("UTF-8")
        } catch (e: UnsupportedEncodingException) {
            os.toString()
        }
    }

    /**
     * JSONObject.NULL becomes null and other values pass through unchanged. For example,
     * {"a":[1,null]} becomes a map with a mapped to the list [1, null].
     */
    fun unwrap(o: Any?): Any? {
        return when (o) {
            is JSONObject -> o.toMap()
            is JSONArray -> {
                val list = ArrayList<Any?>()
                o.forEachItem(ListCollector(list, JsonUnwrapper.instance))
                list
            }
            JSONObject.NULL -> {
                return null
            }
            else -> {
                o
            }
        }
    }

    /**
     * Returns a new map in the same insertion order with null-valued entries left out; the
     * receiver is not changed.
     */
    fun <K, V> LinkedHashMap<K, V>.withoutNullValues(): LinkedHashMap<K, V> {
        val map = LinkedHashMap<K, V>()

        for (entry in entries) {
            if (entry.value != null) {
                map[entry.key] = entry.value
            }
        }

        return map
    }

    fun JSONArray.forEachItem(operation: (Any) -> Unit) {
        for (i in 0 until length()) {
            operation(get(i))
        }
    }

    /**
     * opt yields null only for absent keys, so entries holding JSONObject.NULL are still passed to
     * action.
     */
    fun JSONObject.forEachEntry(action: (key: String, value: Any) -> Unit) {
        for (key in keys()) {
            val value: Any? = opt(key)

            if (value != null) {
                action.invoke(key, value)
            }
        }
    }

    /**
     * JSON containers are copied, not shared. Maps stay Kotlin maps, with converted values and
     * null entries removed. Lists drop null items. A Date becomes whole seconds, so 1500 ms gives
     * 1. Anything else, including JSONObject.NULL, is returned unchanged.
     */
    fun toJsonValue(value: Any?): Any? {
        return when (value) {
            is JSONObject -> {
                JSONObject().also { json ->
                    value.forEachEntry(JsonObjectPutter(json))
                }
            }
            is JSONArray -> {
                JSONArray().also { array ->
                    value.forEachItem(JsonArrayAdder(array))
                }
            }
            is Map<*, *> ->
                value
                    .mapValues { toJsonValue(it.value) }
                    .filterValues { it != null }
            is List<*> -> value.mapNotNull { toJsonValue(it) }
            is Date -> value.time / 1000
            else -> value
        }
    }

    /**
     * The receiver is copied before merging, so its top-level entries are never modified.
     */
    fun Map<String, Any?>.merge(other: Map<String, Any?>): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().also { mutableMap ->
            mutableMap.putAll(this)
            mutableMap.mergeInto(other.toMap())
        }
    }

    // Nested maps are merged recursively; any other value replaces the existing one.
    fun MutableMap<String, Any?>.mergeInto(other: Map<String, Any?>): MutableMap<String, Any?> {
        for (entry in other.entries) {
            val key = entry.key
            val value = entry.value
            val previousValue = this[key]
            // An absent or null existing value takes other's value, even when that value is null.
            if (previousValue == null) {
                this[key] = value
                continue
            }

            // Nested maps are merged into a copy of the existing map, so the earlier nested map is
            // not mutated. For example, {"a":{"x":1,"y":2}} merged with {"a":{"y":3}} gives
            // {"a":{"x":1,"y":3}}.
            if (previousValue is Map<*, *> && value is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val nested = (previousValue as Map<String, Any?>).toMutableMap()
                @Suppress("UNCHECKED_CAST")
                nested.mergeInto(value as Map<String, Any?>)
                this[key] = nested
                continue
            }

            // Any other pairing lets other win, so a null in other overwrites an existing non-null
            // value.
            this[key] = value
        }

        return this
    }

    /**
     * Keys holding JSONObject.NULL map to null, and nested containers are unwrapped recursively.
     */
    fun JSONObject.toMap(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        forEachEntry(JsonObjectToMap(map))
        return map
    }
}
