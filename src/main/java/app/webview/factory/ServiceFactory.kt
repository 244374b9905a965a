package app.webview.factory

import okhttp3.Interceptor
import app.api.ApiClientFactory
import app.component.BaseApplication
import app.host.config.ServerEnvHeaderProvider
import app.network.ApiService

class ServiceFactory(
    val context: BaseApplication?,
    val client: Interceptor?,
) {
    /**
     * Passes the nullable context and client through unchanged; the shared ApiClientFactory builds
     * the service.
     */
    fun createService(url: String?, serverEnvRepository: ServerEnvHeaderProvider): ApiService {
        return ApiClientFactory.createService(serverEnvRepository, client, context, url)
    }
}
