/*
 * Downloads the issuer's discovery configuration, decodes it into a CatConfiguration, and keeps
 * the raw JSON under the issuer URL in the shared table when one is set.
 */
package r10.one.auth

import auth.session.TableProviderHolder
import auth.session.mapException
import app.crypto.box.fromJson
import httputil.validate
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlin.text.Charsets

internal class FetchConfiguration(
    private val client: HttpClient,
    private val issuerUrl: String
) {

    suspend fun fetch(): CatConfiguration {
        return try {
            val configUrl = "$issuerUrl/api/v1/discovery/configuration"
            val response = client.get(configUrl)
            response.validate()
            val configJson = response.bodyAsText(Charsets.UTF_8)

            val configuration = CatConfiguration.serializer().fromJson(configJson)

            // The JSON is stored only after decoding returns, keyed by issuerUrl; with no table
            // set, the null-safe chain skips caching.
            TableProviderHolder.instance.table
                ?.edit()
                ?.putString(issuerUrl, configJson)
                ?.apply()

            configuration
        } catch (e: Exception) {
            // Any failure, whether from the request, validation, decoding or caching, is rethrown
            // as whatever mapException builds for this issuer.
            throw e.mapException(issuerUrl)
        }
    }
}
