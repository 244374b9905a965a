/*
 * Launches URIs with exactly the "line" scheme as parsed intents in a new task. When no activity
 * accepts them, it falls back to the app's store listing.
 */
package app.intercept

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException
import logging.Logger

/**
 * LINEアプリを起動するためのインターセプター
 *
 * このインターセプターは、lineスキームを持つURIを処理します。
 * LINEアプリが見つからない場合は、LINEアプリのストアページを開きます。
 */
class LineAppInterceptor(
    private val context: Context
) : UriInterceptor {

    override fun canHandle(uri: Uri): Boolean {
        return uri.scheme == "line"
    }

    override fun handle(uri: Uri) {
        try {
            val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            // This assignment replaces any flags parsed from the URI; NEW_TASK lets the launch
            // work from a non-Activity Context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e)
            // LINEアプリのインストールへの誘導
            val lineMarketUri = Uri.parse("market://details?id=jp.naver.line.android")
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, lineMarketUri))
            } catch (e2: ActivityNotFoundException) {
                Logger.error(e2)
            }
        } catch (e: URISyntaxException) {
            // A malformed URI is only logged; the store fallback applies only when no activity is
            // found.
            Logger.error(e)
        }
    }
}
