package app.webview.factory

import Ji.w_2
import app.api.ApiClientFactory
import app.component.BaseApplication
import app.host.config.ServerEnvHeaderProvider
import app.network.ApiService

class ServiceFactory(
    val context: BaseApplication?,
    val client: w_2?,
) {
    /**
     * Passes the nullable context and client through unchanged; the shared ApiClientFactory builds
     * the service.
     */
    fun createService(url: String?, serverEnvRepository: ServerEnvHeaderProvider): ApiService {
        return ApiClientFactory.createService(serverEnvRepository, client, context, url)
    }
}
