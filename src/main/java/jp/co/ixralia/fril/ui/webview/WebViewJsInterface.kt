/*
 * Methods that page scripts in a WebView can call on this object, one per @JavascriptInterface
 * function. They forward tracking JSON to an AlertListener and open pages, either in a new
 * WebViewActivity, in an external app, or in RCashWebViewActivity. WebView calls these methods on
 * a thread other than the main thread.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import app.webview.model.AlertListener

class WebViewJsInterface(
    private val context: WebViewActivity,
    private val webViewGA4EventRepository: AlertListener,
) {

    @JavascriptInterface
    fun sendGa4Tracking(json: String) {
        // The JSON string is passed through unchanged.
        webViewGA4EventRepository.onAlert(json)
    }

    @JavascriptInterface
    fun openUrl(title: String, url: String) {
        // Each call starts a new WebViewActivity with the page's title and URL.
        val intent = WebViewActivity.IntentFactory.createIntent(
            context = context,
            initialUrl = url,
            title = title
        )
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun openUrlWithExternalBrowser(url: String?) {
        // A null URL does nothing.
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this URL.
            }
        }
    }

    @Suppress("EmptyMethod")
    @JavascriptInterface
    fun requestInAppReview() {
    }

    @JavascriptInterface
    fun openRCashIdentification() {
        // Starts RCashWebViewActivity with the held activity as its context.
        val intent = RCashWebViewActivity.createIntent(context)
        context.startActivity(intent)
    }

    class JsBridgeConfig(
        val webViewGA4EventRepository: AlertListener,
    )
}
