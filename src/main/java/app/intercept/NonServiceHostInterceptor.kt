/*
 * Opens every URI whose host is neither "faq.service.example" nor exactly the base URL host in an
 * external viewer via ACTION_VIEW, logging launch failures.
 */
package app.intercept

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.host.config.ServerEnvHeaderProvider
import java.net.URISyntaxException
import logging.Logger

/**
 * 非サービスホストを処理するためのインターセプター
 *
 * faq.service.exampleとサーバー環境のホスト以外のホストをブラウザで開く
 */
class NonServiceHostInterceptor(
    private val context: Context,
    private val serverEnvRepository: ServerEnvHeaderProvider
) : UriInterceptor {
    override fun canHandle(uri: Uri): Boolean {
        val host = uri.host
        // Hostless URIs such as "mailto:x" also pass, and subdomains of the base host are not
        // excluded. In a CompositeInterceptor this one therefore takes anything that earlier
        // entries leave.
        return !(host == "faq.service.example" || host == Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).host)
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
