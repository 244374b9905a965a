/*
 * Deserializable holder of a token, its expire_at string, or a Rejection; all fields optional.
 */
package r10.one.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExchangeToken(
    val rejection: Rejection? = null,
    @SerialName("expire_at")
    val expireAt: String? = null,
    val token: String? = null
)
