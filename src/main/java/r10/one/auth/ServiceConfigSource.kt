/*
 * Chooses how the service configuration is loaded. OpenIdSource fetches the OpenID discovery
 * document on the IO dispatcher, decodes it, stores the raw JSON under its base URL in
 * lastKnownConfigsHolder and maps any failure through one converter. WrappedUrlSource passes its
 * URL and the shared AuthClient client to ConfigurationLoader. Each subclass defines equality by
 * value.
 */
package r10.one.auth

import authcore.lastKnownConfigsHolder
import authcore.mapToIoExceptionOrHttpExceptionOrInvalidServerResponseException
import httputil.validate
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import jsonutil.decodeJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import r10.one.auth.internal.ServiceConfigurationDocumentModel

/**
 * Defines where the service configuration comes from.
 *
 * This can be via OpenID discovery or a custom URL.
 */
public sealed class ServiceConfigSource {

  internal abstract suspend fun loadConfiguration(): ServiceConfiguration

  /** Resolves the service configuration via OpenID discovery. */
  public class OpenIdSource(private val baseUrl: String, private val httpClient: HttpClient) :
    ServiceConfigSource() {
    override suspend fun loadConfiguration(): ServiceConfiguration {
      return withContext(Dispatchers.IO) {
        try {
          // The path is appended verbatim, so a baseUrl ending in "/" produces a double slash.
          val url = "$baseUrl/.well-known/openid-configuration"
          val response = httpClient.get(url)
          response.validate()
          val configJson = response.bodyAsText()
          // Decoding runs before caching, so a body that fails to decode is never stored.
          val configDoc =
            decodeJson(configJson, ServiceConfigurationDocumentModel.serializer())
          // Remember the raw document per service so it can be reused later
          lastKnownConfigsHolder.getTable()?.edit()?.run {
            // If the table or its editor is null, caching is skipped silently and the decoded
            // configuration is still returned.
            putString(baseUrl, configJson)
            apply()
          }
          configDoc
        } catch (ex: Exception) {
          // Network, status, decoding and caching failures all pass through this one mapping, with
          // baseUrl attached.
          throw mapToIoExceptionOrHttpExceptionOrInvalidServerResponseException(baseUrl, ex)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenIdSource) return false

      if (baseUrl != other.baseUrl) return false
      // Sources with the same URL but different clients are unequal, and hashCode mixes in the
      // same two fields.
      if (httpClient != other.httpClient) return false

      return true
    }

    override fun hashCode(): Int {
      var result = baseUrl.hashCode()
      result = 31 * result + httpClient.hashCode()
      return result
    }

    override fun toString(): String {
      return "OpenID(baseUrl=$baseUrl, httpClient=$httpClient)"
    }
  }

  /** Wraps a custom URL that returns authorization server metadata. */
  public class WrappedUrlSource internal constructor(private val baseUrl: String) :
    ServiceConfigSource() {
    override suspend fun loadConfiguration(): ServiceConfiguration {
      val httpClient = AuthClient.client.value
      return withContext(Dispatchers.IO) {
        ConfigurationLoader(httpClient, baseUrl)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WrappedUrlSource) return false
      // Only baseUrl takes part in equality, because the client is read from AuthClient when
      // loading, not stored.
      return baseUrl == other.baseUrl
    }

    override fun hashCode(): Int {
      return baseUrl.hashCode()
    }

    override fun toString(): String {
      return "WrappedFromUrl(baseUrl=$baseUrl)"
    }
  }
}
