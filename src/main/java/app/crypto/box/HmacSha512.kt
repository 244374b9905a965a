/*
 * Computes HMAC-SHA512 tags under the held key, making a fresh Mac per call.
 */
package app.crypto.box

import java.security.Key
import javax.crypto.Mac

data class HmacSha512(val key: Key) {
    fun authenticate(message: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA512").apply { init(key) }.doFinal(message)
}
