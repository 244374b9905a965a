package app.crypto.box

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/** Append a query parameter, handling nulls. */
internal fun Uri.Builder.appendParam(paramName: String, value: Any?) {
        // Null values add no parameter; others use toString().
        value?.let { appendQueryParameter(paramName, it.toString()) }
}

// Convert a map to a query string.
internal fun HashMap<String, String>.toQueryString(): String =
        map {
            val encoded = try {
                // Only values are encoded; keys are inserted as they stand.
                URLEncoder.encode(it.value, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw IllegalStateException("Unable to encode using UTF-8")
            }
            "${it.key}=$encoded"
        }.joinToString("&")
