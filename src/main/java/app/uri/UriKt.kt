package app.uri

import android.net.Uri

/** True for http and https links, the ones a web page loads. */
fun Uri.isHttpUrl(): Boolean = scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
