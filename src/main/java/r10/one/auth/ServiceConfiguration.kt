/*
 * Describes a discovered service by name, version and an optional base URL, and loads one over the
 * network.
 */
package r10.one.auth

import io.ktor.client.HttpClient
import r10.one.auth.internal.ServiceConfigurationDocumentModel

interface ServiceConfiguration {
    companion object {
        /**
         * The base URL of the discovered configuration is used to fetch the CAT configuration.
         * Only a ServiceConfigurationDocumentModel keeps that result. A null base URL throws at !!
         * before the second fetch.
         */
        suspend fun loadConfiguration(label: String, httpClient: HttpClient): ServiceConfiguration {
            val configuration = ServiceDiscovery.Fetcher(label, httpClient).fetch()
            val catConfiguration = FetchConfiguration(httpClient, configuration.baseUrl()!!).fetch()
            if(configuration is ServiceConfigurationDocumentModel) {
                configuration.catConfiguration = catConfiguration
            }
            return configuration
        }
    }
    fun serviceName(): String

    fun serviceVersion(): String

    fun baseUrl(): String?
}
