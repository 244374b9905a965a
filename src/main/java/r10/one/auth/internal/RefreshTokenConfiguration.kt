/*
 * Serializable refresh-token setting holding a ttl string that defaults to 365d.
 */
package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshTokenConfiguration(
    @SerialName("ttl") val maxAge: String
) {
    constructor() : this("365d")
}
