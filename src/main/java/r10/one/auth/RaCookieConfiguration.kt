/*
 * Serializable wrapper for one service identifier, encoded under the service_id key.
 */
package r10.one.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RaCookieConfiguration(
    @SerialName("service_id") val service: String
)
