/*
 * Turns links to the web base host whose path is a registered route into in-app navigation.
 * canHandle checks scheme, host and exact path; handle runs the route and passes a non-null result
 * to onNavigate.
 */
package app.intercept

import android.net.Uri
import app.host.config.ServerEnvHeaderProvider
import app.webview.di.NavigateToSellItemList

class NavigationInterceptor(
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val onNavigate: NavigateToSellItemList
) : UriInterceptor {

    private val routes: Map<String, (Uri) -> RouteResult.HandledRoute?> = mapOf(
        "/sell" to SellRouteFunction()
    )

    override fun canHandle(uri: Uri): Boolean {
        val hostUrl = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl)

        return uri.scheme == hostUrl.scheme
                && uri.host == hostUrl.host
                && routes.containsKey(uri.path)
    }

    override fun handle(uri: Uri) {
        routes[uri.path]?.invoke(uri)?.let { onNavigate(it) }
    }
}
