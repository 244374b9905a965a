package app.util

import android.net.Uri

object UriUtils {
    /**
     * True for http and https links, which open in a browser; app scheme links are not web URIs.
     */
    fun isWebUri(uri: Uri): Boolean =
        uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)
}
