/*
 * Hands any URI whose scheme is set and starts with neither "http" nor "file" to another app. It
 * parses the URI as an intent URI and logs, rather than throws, when parsing or launching fails.
 */
package app.intercept

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException
import logging.Logger

/**
 * 外部アプリケーションを処理するためのインターセプター
 *
 * このインターセプターは、http/httpsおよびfile以外のスキームを持つURIを処理します。
 * URIをIntentとして解釈し、外部アプリケーションを起動します。
 */
class ExternalAppInterceptor(
    private val context: Context,
) : UriInterceptor {

    override fun canHandle(uri: Uri): Boolean {
        // This is a prefix test, so "intent" or "market" pass while "https", "httpx" and "fileX"
        // fail, and a null scheme fails.
        return (uri.scheme != null && !uri.scheme.orEmpty().startsWith("http"))
                && (uri.scheme != null && !uri.scheme.orEmpty().startsWith("file"))
    }

    override fun handle(uri: Uri) {
        try {
            val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector leaves resolution to intent filters that accept the
            // BROWSABLE category, not to a target named inside the URI.
            intent.component = null
            intent.selector = null
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e)
        } catch (e: URISyntaxException) {
            Logger.error(e)
        }
    }
}
