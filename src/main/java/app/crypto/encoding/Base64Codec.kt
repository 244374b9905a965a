package app.crypto.encoding

import java.util.Base64

/**
 * URL-safe Base64 without padding, the form that JWK members, JWT segments and the key
 * parameters of the sign-in requests use. Decoding also takes padded input.
 */
object Base64Codec {
    fun encode(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    fun decode(text: String): ByteArray = Base64.getUrlDecoder().decode(text.trimEnd('='))
}
