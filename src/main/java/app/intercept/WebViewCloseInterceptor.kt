package app.intercept

import android.net.Uri

class WebViewCloseInterceptor(
    private val closable: UriInterceptor.Closable
) : UriInterceptor {
    override fun canHandle(uri: Uri): Boolean {
        // Each part must match exactly and case-sensitively, so a path of /close/ is rejected,
        // while any query is ignored.
        return uri.scheme == "fril" && uri.host == "webview" && uri.path == "/close"
    }

    override fun handle(uri: Uri) {
        closable.close()
    }

}
