/*
 * Parses the Uri's string form as an intent URI and adds FLAG_ACTIVITY_CLEAR_TASK; a malformed
 * string throws URISyntaxException to the caller.
 */
package app.component

import android.content.Intent
import android.net.Uri

private val UriToIntentParser = { uri: Uri ->
    Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
