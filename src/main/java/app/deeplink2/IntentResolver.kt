/*
 * Named contract that recognises app URIs and builds Intents from them.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri

interface IntentResolver : Named {

    fun isAppUri(uri: Uri): Boolean

    fun createIntent(isFromExternal: Boolean, uri: Uri): Intent?

    object SchemeValidator {
        // Needs a non-null scheme of exactly 36 characters that begins with krt-, which leaves 32
        // characters after the prefix.
        @JvmStatic
        fun isKurashiruScheme(uri: Uri): Boolean {
            val scheme = uri.scheme
            return scheme != null && scheme.startsWith("krt-") && scheme.length == 36
        }
    }
}
