package r10.one.auth

import io.ktor.client.HttpClientConfig
import network.ClientPluginConfig
import network.ResponseValidatorPlugin

/**
 * Installs the shared response validation and client plugin settings into any Ktor client config
 * it is invoked with.
 */
class AuthHttpClientConfig {
    companion object {
        val instance: AuthHttpClientConfig = AuthHttpClientConfig()
    }

    operator fun invoke(config: HttpClientConfig<*>) {
        config.install(bc.a_2.c, ResponseValidatorPlugin)
        config.install(io.ktor.client.plugins.k_2.g, ClientPluginConfig(1))
    }
}
