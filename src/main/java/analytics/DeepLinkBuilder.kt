/*
 * Builds deep-link URIs whose query always starts with three referral parameters, followed by
 * entries the caller supplies. Subclasses inherit buildUri and the package name it uses.
 */
package analytics

import android.net.Uri
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

abstract class DeepLinkBuilder(val packageName: String) {

    fun buildUri(scheme: String, host: String, query: Map<String, Any>?): Uri {
        val queryString = StringBuilder()
        queryString.append("ref=$packageName")
        // The ref_acc and ref_aid values are constants, so every link carries the same pair.
        queryString.append("&ref_acc=${URLEncoder.encode("1212", StandardCharsets.UTF_8.displayName())}")
        queryString.append("&ref_aid=${URLEncoder.encode("1", StandardCharsets.UTF_8.displayName())}")
        query?.entries?.forEach {
            val key = it.key
            val value = it.value
            // Entries with an empty key, or with a value whose toString is empty, are dropped.
            // Only the value is URL-encoded, and keys are appended as given.
            if (key.isNotEmpty() && value.toString().isNotEmpty()) {
                queryString.append("&$key=${URLEncoder.encode(value.toString(), StandardCharsets.UTF_8.displayName())}")
            }
        }
        return Uri.parse("$scheme://$host?$queryString")
    }
}
