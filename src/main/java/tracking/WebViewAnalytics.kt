package tracking

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Prepares an in-app web view for the analytics tags of the pages it shows: their cookies are
 * set from other hosts than the page's, which a web view refuses unless told otherwise.
 */
object WebViewAnalytics {
    @JvmStatic
    fun attach(webView: WebView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }
}
