/*
 * Owns one WebView for a Compose screen. create builds it through the factory, configures it,
 * publishes it in observable state, and then either restores a saved Bundle or loads a starting
 * page. WebViewSaver and WebViewStateRestorer save and rebuild the holder around that state, so
 * create must run before getWebView works or saving captures anything.
 */
package app.webview.di

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import tracking.WebViewAnalytics

@Suppress("UNCHECKED_CAST")
class WebViewHolder<T : WebView>(
    val savedState: Bundle?,
    private val factory: Function1<Context, T>,
) {
    /**
     * Null until create runs; while it is null, getWebView throws IllegalStateException.
     */
    val webViewState = mutableStateOf<WebView?>(null)

    fun create(
        context: Context,
        controller: WebViewCallbacks,
        initialUrl: String = "",
        initialHeaders: Map<String, String> = emptyMap(),
        javascriptInterface: WebViewJavascriptInterface?,
        restore: Boolean = true,
    ): FrameLayout {
        val webView = factory(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            WebViewAnalytics.attach(this)
            javascriptInterface?.let {
                // Pages reach this object from JavaScript under the name droid.
                addJavascriptInterface(it, "droid")
            }

            webViewClient = ControllerWebViewClient(controller)
            webChromeClient = ControllerWebChromeClient(controller)
        }
        webViewState.value = webView
        when {
            // Saved history wins over initialUrl unless restore is false.
            restore && savedState != null -> webView.restoreState(savedState)
            else -> when {
                // An empty URL loads about:blank, so the view still shows a page.
                initialUrl.isNullOrEmpty() -> webView.loadUrl("about:blank")
                else -> webView.loadUrl(initialUrl, initialHeaders)
            }
        }
        return FrameLayout(context).apply {
            addView(webView)
        }
    }

    /**
     * Returns the FrameLayout built by create, or null before create.
     */
    fun getParentView() = webViewState.value?.parent as? View

    fun getWebView() = checkNotNull(webViewState.value) {
        "WebView is not created yet."
    } as T
}
