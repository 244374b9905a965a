package r10.one.auth.internal

import app.crypto.box.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One issued entry of an artifact response: the token and when it expires (the "expire_at" of
 * [r10.one.auth.ExchangeToken], as a date).
 */
@Serializable
internal data class TokenResponseModel(
    val token: String,
    @SerialName("expire_at")
    @Serializable(with = DateSerializer::class)
    val expiresAt: Date
)
