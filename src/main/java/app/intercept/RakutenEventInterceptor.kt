/*
 * Opens links whose host is exactly one of three event hosts with ACTION_VIEW, logging rather than
 * throwing when no activity accepts them.
 */
package app.intercept

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException
import logging.Logger

/**
 * イベントページ
 *
 * このインターセプターは、イベント用ホストへのリンクをブラウザで開きます。
 */
class RakutenEventInterceptor(
    private val context: Context
) : UriInterceptor {

    private val eventHosts = listOf(
        "dev-s-evt.partner.example",
        "stg-s-evt.partner.example",
        "s-evt.partner.example"
    )

    override fun canHandle(uri: Uri): Boolean {
        // Membership is exact and case-sensitive, so subdomains or a null host return false.
        return eventHosts.contains(uri.host)
    }

    override fun handle(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e)
        } catch (e: URISyntaxException) {
            Logger.error(e)
        }
    }
}
