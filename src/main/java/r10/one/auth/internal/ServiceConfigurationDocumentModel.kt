/*
 * Decodes the discovery document's fields into a ServiceConfiguration: missing names default to
 * empty strings, and the issuer serves as the base URL.
 */
package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import r10.one.auth.CatConfiguration
import r10.one.auth.ServiceConfiguration

/**
 * An OpenID discovery document, with the CAT configuration fetched from its issuer.
 */
@Serializable
internal class ServiceConfigurationDocumentModel(
    val issuer: String? = null,
    @SerialName("authorization_endpoint")
    val authorizationEndpoint: String? = null,
    @SerialName("token_endpoint")
    val tokenEndpoint: String? = null,
    @SerialName("service_name")
    val serviceName: String = "",
    @SerialName("service_version")
    val serviceVersion: String = "",
) : ServiceConfiguration {
    /**
     * Transient, so it is neither read from nor written to JSON; it stays null until set after
     * decoding.
     */
    @Transient
    var catConfiguration: CatConfiguration? = null

    override fun serviceName() = serviceName

    override fun serviceVersion() = serviceVersion

    /**
     * Null when the document has no issuer.
     */
    override fun baseUrl() = issuer
}
