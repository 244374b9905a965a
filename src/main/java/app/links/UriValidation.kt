package app.links

import android.net.Uri

/**
 * Whether a link can be opened as a web page: an http or https link with a host.
 */
fun Uri.isValid(): Boolean = (scheme == "http" || scheme == "https") && !host.isNullOrEmpty()
