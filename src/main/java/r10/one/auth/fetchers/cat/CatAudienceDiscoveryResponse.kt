/*
 * Holds an audience discovery reply, mapping its snake_case JSON keys to supported methods,
 * audience name and token endpoint.
 */
package r10.one.auth.fetchers.cat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CatAudienceDiscoveryResponse (
    @SerialName("methods_supported")
    val methodsSupported: Set<String>,
    @SerialName("audience_name")
    val audienceName: String,
    @SerialName("token_endpoint")
    val tokenEndpoint: String,
)
