/*
 * Sends a legacy username and password to the credential encryption endpoint and decodes the
 * response. For a service document, the endpoint comes from its CAT configuration. For any other
 * configuration, it is a fixed path under the base URL. The JSON body is signed with the ephemeral
 * key pair through RequestSigner, and the result goes in the Authorization header.
 */
package r10.one.auth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import httputil.validate
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import auth.session.RequestSigner
import kotlin.text.Charsets

class CredentialEncryptor(private val serviceConfiguration: ServiceConfiguration, private val clientId: String, private val httpClient: HttpClient) {
    companion object {
        /**
         * Returns null only when a service document has no encryption endpoint. HTTP failures
         * surface as ServerError with the status code, and all other exceptions propagate
         * unchanged.
         */
        internal suspend fun encryptCredential(encryptor: CredentialEncryptor, credential: LegacyCredential, ephemeralPublicJwk: Ed25519KeyPair): CredentialEncryptionResponse? {
            val endpointUrl: String
            if(encryptor.serviceConfiguration is ServiceConfigurationDocumentModel) {
                // A service document only offers encryption through its CAT configuration
                val encryptionUrl = encryptor.serviceConfiguration.catConfiguration?.credentialEncryptionEndpoint
                if(encryptionUrl != null) {
                    endpointUrl = encryptionUrl
                } else {
                    return null
                }
            } else {
                endpointUrl = "${encryptor.serviceConfiguration.baseUrl()}/api/v1/encrypt_credential"
            }
            try {
                val body = buildJsonObject {
                    put("username", credential.userId)
                    put("password", credential.password)
                }
                // The same encoded string is both signed and sent as the body, so the signature
                // covers exactly the text the server receives.
                val encoded = body.toString()
                val dpop = RequestSigner(ephemeralPublicJwk).signRequest(encryptor.clientId, "application/json", encoded, endpointUrl)
                val data = encryptor.httpClient.post(endpointUrl) {
                    header(HttpHeaders.Authorization, dpop)
                    contentType(ContentType.Application.Json)
                    setBody(encoded)
                }
                // A ResponseException raised here or by post is converted below into a ServerError
                // that carries the HTTP status value.
                data.validate()
                return Json.decodeFromString(CredentialEncryptionResponse.serializer(), data.bodyAsText(Charsets.UTF_8))
            } catch (ex: Exception) {
                if(ex is ResponseException) {
                    throw ServerError(ex.response.status.value, message = "Failed to process legacy credential request")
                }
                throw ex
            }
        }
    }
}
