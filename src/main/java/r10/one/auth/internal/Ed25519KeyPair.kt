/*
 * Models an Ed25519 key as a serializable JWK (kty OKP, crv Ed25519, use sig) with Base64 key
 * strings. fromPrivateKey derives the public key and a SHA-256 key id from raw bytes. sign decodes
 * both strings again, so they must stay in the encoding Base64Codec reads.
 */
package r10.one.auth.internal

import app.crypto.encoding.Base64Codec
import ed25519.Ed25519Field
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Ed25519KeyPair internal constructor(
    @SerialName("kty") val keyType: String,
    @SerialName("crv") val curve: String,
    @SerialName("x") val publicKey: String,
    @SerialName("d") val privateKey: String = "",
    @SerialName("use") val use: String,
    @SerialName("kid") val keyId: String
) {

    constructor(
        publicKey: String, privateKey: String, keyId: String
    ) : this("OKP", "Ed25519", publicKey, privateKey, "sig", keyId)

    /** The 64-byte Ed25519 signature of [message] (RFC 8032) with this pair's private key. */
    fun sign(message: ByteArray): ByteArray {
        val seed = Base64Codec.decode(privateKey)
        // Only 32 seed bytes are hashed: copyOf zero-pads a shorter seed and truncates a longer
        // one, matching fromPrivateKey.
        val d = MessageDigest.getInstance("SHA-512").digest(seed.copyOf(32))
        d[0] = (d[0].toInt() and 248).toByte()
        d[31] = (d[31].toInt() and 127 or 64).toByte()
        // The nonce is SHA-512 of the hash's upper half, then the message, so it is deterministic
        // per key and message.
        val r = MessageDigest.getInstance("SHA-512").run {
            update(d, 32, 32)
            digest(message)
        }
        Ed25519Field.reduce(r)
        val p = Array(4) { LongArray(16) }
        // The reduced r multiplies the base point, and R is packed into the first 32 signature
        // bytes.
        Ed25519Field.scalarBase(r, p)
        val signature = ByteArray(64)
        Ed25519Field.pack(signature, p)
        // The challenge hashes R, the public key and the message, in that order.
        val h = MessageDigest.getInstance("SHA-512").run {
            update(signature, 0, 32)
            update(Base64Codec.decode(publicKey))
            digest(message)
        }
        Ed25519Field.reduce(h)
        val x = LongArray(64)
        for (i in 0 until 32) x[i] = r[i].toLong() and 0xff
        // This builds S = r + h*a as a 64-limb product, for example x[0] = r[0] + h[0]*d[0]; each
        // limb stays near 2.1 million at most.
        for (i in 0 until 32) for (j in 0 until 32) x[i + j] += (h[i].toLong() and 0xff) * (d[j].toLong() and 0xff)
        // This reduces x modulo the group order and writes S into bytes 32 to 63.
        Ed25519Field.modL(signature, 32, x)
        return signature
    }

    companion object {
        fun fromPrivateKey(
            privateKey: ByteArray
        ): Ed25519KeyPair {
            val pkb = ByteArray(32)
            if (privateKey.size < 32) {
                throw RuntimeException("Private Key must be at least 32 bytes long")
            }
            val digest: MessageDigest = try {
                MessageDigest.getInstance("SHA-512")
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("SHA-512 not supported by crypto provider.")
            }
            digest.update(privateKey, 0, 32)
            val h = digest.digest()
            // Clamp the hashed scalar as Ed25519 requires
            h[0] = (h[0].toInt().and(248).toByte())
            h[31] = (h[31].toInt().and(127) or 64).toByte()
            val p = Array(4) { LongArray(16) }
            Ed25519Field.scalarBase(h, p)
            Ed25519Field.pack(pkb, p)
            val x = Base64Codec.encode(pkb)
            // The members are in sorted order with no spaces, which is the RFC 7638 thumbprint
            // form.
            val kid = """{"crv":"Ed25519","kty":"OKP","x":"$x"}"""
            val kidDigest = MessageDigest.getInstance("SHA-256")
            val hash = kid.byteInputStream().use {
                val bytes = it.readBytes()
                kidDigest.digest(bytes)
            }
            val kidEncoded = Base64Codec.encode(hash)
            return Ed25519KeyPair(
                x, Base64Codec.encode(privateKey), kidEncoded
            )
        }
    }
}
