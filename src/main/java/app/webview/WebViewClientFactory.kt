/*
 * Builds web view callbacks that report page progress, main-frame load errors, finished pages and
 * outbound HTTP navigations as WebViewEvent values on one channel. WebViewBridgeClient is an inner
 * class, so every client made by one factory sends to that factory's loggingScope. A url being
 * loaded first goes through a chain of three interceptors. Only urls that none of them can handle
 * reach the HTTP check, and after that the WebView. Events are sent with trySend, so no callback
 * suspends.
 */
package app.webview

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.common2.createDropOldestFlow
import app.uri.isHttpUrl
import kotlinx.coroutines.channels.Channel

class WebViewClientFactory(
    private val serverEnvRepository: app.host.config.ServerEnvHeaderProvider,
    private val frilSchemeUriRouterRepository: app.deeplink.UriRouter,
    private val schemeRouterPort: Int
) {
    /**
     * Created once per factory and shared by all of its clients.
     */
    val loggingScope: Channel<WebViewEvent> = createDropOldestFlow()

    inner class WebViewBridgeClient(context: Context) : app.webview.di.WebViewCallbacks {

        private val interceptorChain = app.intercept.UriInterceptor.CompositeInterceptor(
            app.intercept.FrilSchemeUriInterceptor(frilSchemeUriRouterRepository),
            app.intercept.ExternalLinkInterceptor(
                context = context,
                serverEnvRepository = serverEnvRepository,
                options = app.listing.ListingTab.SubType(schemeRouterPort)
            ),
            app.intercept.ExternalAppInterceptor(
                context = context,
            )
        )

        // Throttles the navigation events sent for HTTP links.
        private val navigationSink = app.common2.ThrottleState(0)

        override fun onTitleReceived(title: String) = Unit

        override fun onProgressChanged(progress: Int) {
            loggingScope.trySend(WebViewEvent.ProgressEvent(progress))
        }

        override fun onReceivedHttpError(
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) = Unit

        override fun onReceivedError(request: WebResourceRequest, error: WebResourceError) {
            // Failures of subresources are not reported; only a failed main-frame load sends an
            // event.
            if (request.isForMainFrame) {
                loggingScope.trySend(WebViewEvent.MainFrameErrorEvent)
            }
        }

        override fun shouldOverrideUrl(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            // Returning true keeps the WebView from loading the url itself, both for intercepted
            // urls and for HTTP urls.
            return if (interceptorChain.canHandle(uri)) {
                interceptorChain.handle(uri)

                // The url is able to be handled by one of the interceptors.
                true
            } else if (uri.isHttpUrl()) {
                // HTTP urls aren't loaded by the [WebView]; a navigation event is sent instead.
                if (navigationSink.tryAcquire()) {
                    // When tryAcquire refuses, the url is still claimed below, but no event is
                    // sent, so that navigation is dropped.
                    loggingScope.trySend(WebViewEvent.NavigateEvent(uri.toString()))
                }
                true
            } else {
                // Any other url is left to the [WebView].
                false
            }
        }

        override fun onPageStarted(view: WebView, url: String) = Unit

        override fun onPageFinished(view: WebView, url: String) {
            loggingScope.trySend(WebViewEvent.PageFinishedEvent)
        }

        override fun onShowFileChooser(
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ) = Unit
    }

    /**
     * Events sent on loggingScope; progress and navigate events carry a value, and the other two
     * are singletons.
     */
    sealed interface WebViewEvent {
        data class ProgressEvent(val progress: Int) : WebViewEvent
        data object MainFrameErrorEvent : WebViewEvent
        data class NavigateEvent(val url: String) : WebViewEvent
        data object PageFinishedEvent : WebViewEvent
    }
}
