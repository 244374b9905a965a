/*
 * Supplies the WebView for a view-hosting callback, building it through the holder on first use.
 */
package app.additem

import android.content.Context
import android.view.View
import app.webview.di.WebViewCallbacks
import app.webview.di.WebViewHolder

internal class ViewFactory(
    private val controller: WebViewHolder<*>,
    private val viewParams: AddItemCompleteUiState.UrlWithHeaders,
    private val chromeClient: WebViewCallbacks,
    private val bridge: JavascriptBridge,
) : (Context) -> View {
    /**
     * Any view already returned by getParentView is reused as is, so the initial URL, headers,
     * client and bridge apply only when create runs.
     */
    override fun invoke(ctx: Context): View =
        controller.getParentView() ?: controller.create(
            context = ctx,
            controller = chromeClient,
            initialUrl = viewParams.url,
            initialHeaders = viewParams.additionalHeaders,
            javascriptInterface = bridge,
        )
}
