package app.webview

import android.content.Context
import android.view.View

class WebViewViewFactory(
    private val webViewHolder: app.webview.di.WebViewHolder<NestedScrollWebView>,
    private val client: app.webview.di.WebViewCallbacks,
    private val javascriptInterface: app.webview.di.WebViewJavascriptInterface,
    private val pageReady: PageReadyProperty
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // Returning the held view keeps the page and its scroll position when the composable is
        // recreated.
        val nestedScrollWebView = webViewHolder.getParentView()

        // Reuses the parent view held by [webViewHolder]; a new web view is created only when
        // there is none.
        return nestedScrollWebView ?: webViewHolder.create(
            context = context,
            controller = client,
            javascriptInterface = javascriptInterface,
            restore = pageReady.get()
        )
    }
}
