/*
 * Keeps a 32-byte secret with its derived public key and opens the boxes PublicKey2.seal2 makes:
 * ephemeral public key (32), tag (16), ciphertext. open2 rebuilds the nonce and keys from the
 * ephemeral key and this key pair, checks the tag, then decrypts.
 */
package app.crypto.box

import app.crypto.encoding.Base64Codec

/** A Curve25519 private key for opening sealed boxes. */
class PrivateKey(private val key:ByteArray) {

    /**
     * Runs before publicKey is derived, because initializers run in declaration order.
     */
    init {
        require(key.size == 32) { "Invalid key size" }
    }

    private val publicKey = PublicKey2(Xa.f_2.n(key, Xa.e_2.a))

    constructor() : this(ByteArray(32).apply { fillRandom() })

    fun open2(message: ByteArray): ByteArray {
        // Secret first, then the public key, giving 64 bytes, the same layout as seal2's ephemeral
        // pair.
        val keyPair = key + publicKey.bytes
        // Inputs shorter than 48 bytes make this size negative, and the allocation throws.
        val plain = ByteArray(message.size - 48)
        val length = message.size
        val ephemeralPublic = message.copyOfRange(0, 32)
        val nonce = Xa.h_2.b_2.a(ephemeralPublic, keyPair, 32)
        val sharedKey = Xa.f_2.n(keyPair, ephemeralPublic)
        Xa.h_2.c(sharedKey, Xa.h_2.a_2.a, sharedKey, Xa.h_2.a)
        val subKey = ByteArray(32)
        val nonceTail = ByteArray(16)
        val stream = ByteArray(64)
        Xa.h_2.c(subKey, nonce, sharedKey, Xa.h_2.a)
        for (i in 0 until 8) {
            nonceTail[i] = nonce[i + 16]
        }
        Xa.h_2.a(stream, nonceTail, subKey)
        val tag = ByteArray(16)
        val cipherLength = length - 48
        Xa.g_2.b(stream, tag, 0, message, 48, cipherLength)
        // Constant-time comparison of the received tag with the computed one.
        var diff = 0
        for (i in 0 until 16) {
            diff = diff or ((message[i + 32].toInt() xor tag[i].toInt()) and 0xff)
        }
        // diff is 0 only when all 16 bytes match. Then 0-1=-1 has bit 8 set, so the test gives 0.
        // Any diff from 1 to 255 drops to 0..254 with bit 8 clear, giving -1.
        diff--
        val opened = if ((diff ushr 8 and 1) - 1 != 0) {
            null
        } else {
            val head = if (cipherLength > 32) 32 else cipherLength
            for (i in 0 until head) {
                plain[i] = ((message[i + 48].toInt() xor stream[i + 32].toInt()) and 0xff).toByte()
            }
            if (length - 32 > 32) {
                Xa.h_2.b(plain, 32, message, 80, length - 80, nonceTail, subKey)
            }
            plain
        }
        // A tag mismatch leaves opened null, so this throws NullPointerException.
        return opened!!
    }

    fun getBytes(): ByteArray {
        return key
    }

    fun getPublicKey(): PublicKey2 {
        return publicKey
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is PrivateKey) && (key.contentEquals(other.key))
    }

    override fun hashCode(): Int {
        return key.contentHashCode()
    }

    override fun  toString(): String {
        return "PrivateKey(public=" + Base64Codec.encode(publicKey.bytes) + ")"
    }
}
