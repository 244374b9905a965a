/*
 * Applies the shared HTTP setup for auth clients by installing a response call validator and a
 * retry plugin on a client builder.
 */
package r10.one.auth

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpRequestRetry
import network.ClientPluginConfig
import network.ResponseValidatorPlugin

class AuthHttpClientConfig {
    companion object {
        val instance: AuthHttpClientConfig = AuthHttpClientConfig()
    }

    /**
     * HttpClient(OkHttp) { } passes its builder here, so both plugins are installed before the
     * client exists.
     */
    operator fun invoke(config: HttpClientConfig<*>) {
        config.install(HttpCallValidator, ResponseValidatorPlugin)
        config.install(HttpRequestRetry, ClientPluginConfig(1))
    }
}
