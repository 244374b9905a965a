/*
 * Exposes the WebView(Context) constructor as a factory function for WebViewHolder.
 */
package app.webview.di

import android.content.Context
import android.webkit.WebView

class WebViewConstructor {
    companion object {
        val WEB_VIEW_FACTORY: Function1<Context, WebView> = ::WebView
    }
}
