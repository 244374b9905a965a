/*
 * Rebuilds a WebViewHolder from a saved Bundle; an empty Bundle becomes null, so create loads its
 * initial URL instead of restoring.
 */
package app.webview.di

import android.content.Context
import android.os.Bundle
import android.webkit.WebView

class WebViewStateRestorer(private val factory: (Context) -> WebView) :
    Function1<Bundle, WebViewHolder<WebView>> {
    override fun invoke(bundle: Bundle): WebViewHolder<WebView> {
        return WebViewHolder(if (bundle.isEmpty) null else bundle, factory)
    }
}
