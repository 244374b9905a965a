package app.crypto.box

import app.crypto.encoding.Base64Codec
import java.security.SecureRandom

/** A public key for sealed boxes. */
 class PublicKey2(val bytes: ByteArray) {

    init {
        // Keys must be exactly 32 bytes; any other length fails at construction.
        require(bytes.size == 32) { "Invalid key size" }
    }

    // Encrypt and seal the given message to this key using a fresh ephemeral key pair.
    // Output layout: ephemeral public key (32) . tag (16) . ciphertext.
    fun seal2(message: ByteArray): ByteArray  {
        val random = SecureRandom()
        val ephemeralSecret = ByteArray(32)
        random.nextBytes(ephemeralSecret)
        val ephemeralPublic = Xa.f_2.n(ephemeralSecret, Xa.e_2.a)
        val ephemeralPair = ByteArray(64)
        System.arraycopy(ephemeralSecret, 0, ephemeralPair, 0, 32)
        System.arraycopy(ephemeralPublic, 0, ephemeralPair, 32, 32)
        // 48 extra bytes: 32 for the ephemeral public key and 16 for the tag, e.g. a 10-byte
        // message seals to 58 bytes.
        val sealed = ByteArray(message.size + 48)
        val length = message.size
        System.arraycopy(ephemeralPair, 32, sealed, 0, 32)
        // The nonce is derived from the first 32 bytes of sealed (the ephemeral public key) and
        // this key, so it is not stored.
        val nonce = Xa.h_2.b_2.a(sealed, bytes, 0)
        val sharedKey = Xa.f_2.n(ephemeralPair, bytes)
        Xa.h_2.c(sharedKey, Xa.h_2.a_2.a, sharedKey, Xa.h_2.a)
        val subKey = ByteArray(32)
        val nonceTail = ByteArray(16)
        val stream = ByteArray(64)
        Xa.h_2.c(subKey, nonce, sharedKey, Xa.h_2.a)
        // Only nonce bytes 16 to 23 are copied; the last 8 bytes of nonceTail stay zero.
        for (i in 0 until 8) {
            nonceTail[i] = nonce[i + 16]
        }
        Xa.h_2.a(stream, nonceTail, subKey)
        // The first block's key stream after the MAC key covers up to 32 message bytes.
        val head = if (length > 32) 32 else length
        for (i in 0 until head) {
            sealed[i + 48] = ((message[i].toInt() xor stream[i + 32].toInt()) and 0xff).toByte()
        }
        // Messages over 32 bytes continue past offset 80 in sealed from message offset 32.
        if (length > 32) {
            Xa.h_2.b(sealed, 80, message, 32, length - 32, nonceTail, subKey)
        }
        // The tag is computed over the ciphertext and written at offset 32, so it must follow
        // encryption.
        Xa.g_2.b(stream, sealed, 32, sealed, 48, length)
        return sealed
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is PublicKey2) && (bytes.contentEquals(other.bytes))
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    override fun  toString(): String {
        return Base64Codec.encode(bytes)
    }
}
