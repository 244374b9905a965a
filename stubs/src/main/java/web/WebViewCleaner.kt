// Stand-in for the KARTE SDK's web view helper (the SDK is not served on Maven Central): before
// one of the app's own pages loads, the view's in-memory cache is dropped. Called members only.
package web

import android.webkit.WebView

object WebViewCleaner {
    @JvmStatic
    fun clean(view: WebView) {
        view.clearCache(false)
    }
}
