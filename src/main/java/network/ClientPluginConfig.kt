package network

import io.ktor.client.plugins.HttpRequestRetry

/** Retries a request that failed with an exception or a 5xx status, at most maxRetries times. */
class ClientPluginConfig(private val maxRetries: Int) : (HttpRequestRetry.Configuration) -> Unit {
    override fun invoke(config: HttpRequestRetry.Configuration) {
        config.retryOnExceptionOrServerErrors(maxRetries)
    }
}
