/*
 * Opens mailto URIs with ACTION_SENDTO, which reaches apps that compose a message to the address
 * rather than general viewers. It logs instead of throwing when no such app is installed.
 */
package app.intercept

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException
import logging.Logger

/**
 * メール作成を処理するためのインターセプター
 *
 * このインターセプターは mailto: スキームを持つURIを処理します。
 * メールアプリケーションを起動するためのハンドラーです。
 */
class MailtoInterceptor(
    private val context: Context
) : UriInterceptor {

    override fun canHandle(uri: Uri): Boolean {
        // This is an exact, case-sensitive compare against the scheme as written in the URI.
        return uri.scheme == "mailto"
    }

    override fun handle(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e)
        } catch (e: URISyntaxException) {
            Logger.error(e)
        }
    }
}
