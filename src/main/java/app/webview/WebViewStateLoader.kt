/*
 * Watches Compose state for a pair of load state and page, and drives the held NestedScrollWebView
 * from each pair. For each pair it loads the page, reloads it or does nothing.
 */
package app.webview

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

class WebViewStateLoader(
    private val webViewHolder: app.webview.di.WebViewHolder<NestedScrollWebView>,
    private val loadStates: app.webview.WebViewState
) {
    /**
     * Observes [WebViewState] and loads [NestedScrollWebView].
     */
    suspend fun load() {
        val webView = webViewHolder.getWebView()

        // Observe the load state together with the page to load.
        val stateToBuildCommands = snapshotFlow(StateToPairGetter(loadStates))

        // collect suspends for as long as the snapshot flow runs, so load keeps observing until
        // its coroutine is cancelled.
        stateToBuildCommands.collect(WebViewLoadCollector(webView))
    }

    /**
     * Loads or reloads the [NestedScrollWebView] according to the collected load state and page.
     */
    class WebViewLoadCollector(private val webView: NestedScrollWebView) : FlowCollector<Pair<app.webview.EntrySetView?, app.webview.WebPage>> {
        override suspend fun emit(value: Pair<app.webview.EntrySetView?, app.webview.WebPage>) {
            val (loadState, webPage) = value
            // Null does nothing, and Error always loads again, even for the same url. Loaded loads
            // only when the url differs: showing a.html with page b.html loads b.html, while page
            // a.html is left alone.
            when (loadState) {
                null -> Unit
                app.webview.EntrySetView.Error -> loadPage(webPage)
                app.webview.EntrySetView.Loaded -> {
                    if (webView.url != webPage.url) {
                        loadPage(webPage)
                    }
                }

                app.webview.EntrySetView.Refreshing -> webView.reload()
            }
        }

        private fun loadPage(webPage: app.webview.WebPage) {
            // Headers are sent only when the page has some; a null map uses the plain loadUrl.
            webPage.additionalHeaders?.let { headers ->
                webView.loadUrl(webPage.url, headers)
            } ?: webView.loadUrl(webPage.url)
        }
    }
}
