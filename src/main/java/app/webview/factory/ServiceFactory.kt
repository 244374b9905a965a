package app.webview.factory

import android.content.Context
import app.api.ApiClientFactory
import app.host.config.ServerEnvHeaderProvider
import app.network.ApiService
import okhttp3.Interceptor

class ServiceFactory(
    val context: Context,
    val client: Interceptor?,
) {
    /**
     * Passes the context and the nullable client through unchanged; the shared ApiClientFactory builds
     * the service.
     */
    fun createService(url: String?, serverEnvRepository: ServerEnvHeaderProvider): ApiService {
        return ApiClientFactory.createService(serverEnvRepository, client, context, url)
    }
}
