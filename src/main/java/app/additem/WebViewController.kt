/*
 * Reports WebView page state as events: RoutingWebViewClient, built with the controller's routing,
 * auth and tracking dependencies, sends title, progress, close and back-navigation state into the
 * shared events channel for a collector to consume. The client has to be created from a controller
 * instance, since it writes into that instance's events.
 */
package app.additem

import android.content.Context
import android.webkit.WebView
import analytics.KarteTracker
import app.common2.createDropOldestFlow
import app.deeplink.UriRouter
import app.deeplink.handler.EnvUriHandler
import app.deeplink.handler.PayAppLauncher
import app.host.config.ServerEnvHeaderProvider
import app.webview.di.AbstractWebViewClient
import registration.AuthHeaderProvider

class WebViewController(
    private val frilSchemeUriRouterRepository: UriRouter,
    private val rakutenPayRouter: PayAppLauncher,
    private val rakutenPointRouter: EnvUriHandler,
    private val webViewAuthorizationRepository: AuthHeaderProvider,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val karteTracker: KarteTracker,
    private val initialUrl: String,
) {
    /**
     * Written with trySend from the client callbacks; the send result is ignored, so an event the
     * channel refuses is lost without notice.
     */
    val events = createDropOldestFlow<WebViewEvent>()

    sealed interface WebViewEvent {
        class ProgressEvent(val progress: Int) : WebViewEvent
        class TitleEvent(val title: String) : WebViewEvent
        class BackStateEvent(val canGoBack: Boolean) : WebViewEvent
        object CloseEvent : WebViewEvent
    }

    inner class RoutingWebViewClient(context: Context) : AbstractWebViewClient(
        context = context,
        frilSchemeUriRouterRepository = frilSchemeUriRouterRepository,
        rakutenPayRouter = rakutenPayRouter,
        rakutenPointRouter = rakutenPointRouter,
        webViewAuthorizationRepository = webViewAuthorizationRepository,
        serverEnvRepository = serverEnvRepository,
        karteTracker = karteTracker,
        initialUrl = initialUrl,
    ) {
        override fun onTitleReceived(title: String) {
            events.trySend(WebViewEvent.TitleEvent(title))
        }

        override fun onProgressChanged(progress: Int) {
            events.trySend(WebViewEvent.ProgressEvent(progress))
        }

        override fun close() {
            events.trySend(WebViewEvent.CloseEvent)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Base page-finished handling runs first; canGoBack is read once loading ends, so the
            // reported back state includes the page just loaded.
            super.onPageFinished(view, url)
            events.trySend(WebViewEvent.BackStateEvent(view.canGoBack()))
        }
    }
}
