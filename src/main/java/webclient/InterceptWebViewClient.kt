package webclient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.uri.isHttpUrl

/**
 * Keeps web pages (http and https) in the web view and hands every other link (app schemes, tel,
 * mail) to the app that opens it; a link that no app opens is dropped.
 */
class InterceptWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.isHttpUrl()) return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Nothing installed opens this link.
        }
        return true
    }
}
