/*
 * Fetches a service's OpenID discovery document and decodes it into a ServiceConfiguration.
 * Fetcher builds the well-known URL from the service base, validates the response, decodes the
 * body, and passes any failure through mapException with the service.
 */
package r10.one.auth

import app.crypto.box.fromJson
import httputil.validate
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import auth.session.mapException
import r10.one.auth.internal.ServiceConfigurationDocumentModel

/**
 * Finds a service's configuration by OpenID discovery under the service's base URL.
 */
internal class ServiceDiscovery {
    class Fetcher(val service: String, private val httpClient: HttpClient) {
        suspend fun fetch(): ServiceConfiguration = try {
            // The service string is used as given, so a base ending in a slash gives a double
            // slash before .well-known.
            val response = httpClient.get("$service/.well-known/openid-configuration")
            response.validate()
            ServiceConfigurationDocumentModel.serializer().fromJson(response.bodyAsText())
        } catch (e: Exception) {
            throw e.mapException(service)
        }
    }
}
