/*
 * Returns a service configuration and prefers a locally stored copy. The stored document is used
 * only when it decodes, has a base URL, and has a CAT configuration stored under that URL that
 * also decodes. In that case it is returned at once and a network load is started in the
 * background. Otherwise the caller waits for a full network load through
 * ServiceConfiguration.loadConfiguration.
 */
package r10.one.auth

import app.crypto.box.JsonConfig
import app.serviceconfig.BackgroundCoroutineScope
import auth.session.TableProviderHolder
import io.ktor.client.HttpClient
import kotlinx.coroutines.launch
import r10.one.auth.internal.ServiceConfigurationDocumentModel

class ConfigurationLoader(private val httpClient: HttpClient, private val label: String) {
    suspend fun load(): ServiceConfiguration {
        val fetcher = ServiceDiscovery.Fetcher(label, httpClient)
        // The stored document is keyed by the fetcher's service string; a missing table, missing
        // entry or decode failure yields null and leads to the network path.
        val cachedModel = readStored(fetcher.service)
        val cachedUrl = cachedModel?.baseUrl()
        if(cachedModel != null && cachedUrl != null) {
            val cachedConfig = readCatConfiguration(cachedUrl)
            if(cachedConfig != null) {
                cachedModel.catConfiguration = cachedConfig
                // Serve the cached document and refresh it in the background
                BackgroundCoroutineScope.launch {
                    // runCatching discards any failure of the background load, so it cannot affect
                    // the cached result already returned.
                    runCatching {
                        ServiceConfiguration.loadConfiguration(label, httpClient)
                    }
                }
                return cachedModel
            }
        }
        return ServiceConfiguration.loadConfiguration(label, httpClient)
    }

    private fun readStored(service: String): ServiceConfigurationDocumentModel? {
        return runCatching {
            val prefs = TableProviderHolder.instance.table
            val str = prefs?.getString(service, null)
            if(str != null) {
                JsonConfig.json.decodeFromString(ServiceConfigurationDocumentModel.serializer(), str)
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * This works like readStored but is keyed by the base URL; any read or decode failure gives
     * null, which drops the whole cached path.
     */
    private fun readCatConfiguration(baseUrl: String): CatConfiguration? {
        return runCatching {
            val prefs = TableProviderHolder.instance.table
            val str = prefs?.getString(baseUrl, null)
            if(str != null) {
                JsonConfig.json.decodeFromString(CatConfiguration.serializer(), str)
            } else {
                null
            }
        }.getOrNull()
    }
}
