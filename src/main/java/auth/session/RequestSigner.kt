/*
 * Builds a request signature header with the held Ed25519 key pair. signRequest forms a dot-joined
 * header string and serializes it with method, path, content type, lengths and body. It hashes
 * that with SHA-512, puts PREFIX in front, signs, and appends the Base64 signature to the header
 * string.
 */
package auth.session

import android.net.Uri
import app.crypto.box.ByteWriter
import app.crypto.encoding.Base64Codec
import io.ktor.http.HttpMethod
import java.security.MessageDigest
import java.security.SecureRandom
import r10.one.auth.internal.Ed25519KeyPair

internal class RequestSigner(private val keyPair: Ed25519KeyPair) {

    internal fun signRequest(
        clientId: String,
        contentType: String,
        httpRequestBody: String,
        url: String,
    ): String {
        // A fresh random 16-byte nonce each call makes signatures differ even for identical
        // requests.
        val nonceBytes = ByteArray(16).apply {
            SecureRandom().nextBytes(this)
        }
        val nonce = Base64Codec.encode(nonceBytes)
        // Unix seconds as unpadded lowercase hex, e.g. 1700000000 gives 6553f100.
        val timestamp = "%x".format(System.currentTimeMillis() / 1000)
        val headerValue = "1a.$clientId.${keyPair.publicKey}.$nonce.$timestamp"
        val clientData = EmptyAad.EMPTY
        // The signed method is fixed to POST; there is no method parameter.
        val httpMethod = HttpMethod.Post.value
        val uri = Uri.parse(url) ?: throw NotImplementedError(
                "The service doesn't implement an artifact endpoint",
            )
        val httpRequestURI = StringBuilder(uri.path ?: throw NotImplementedError(
            "The service doesn't implement an artifact endpoint",
        )).apply {
            var query = uri.encodedQuery
            if (query.isNullOrEmpty()) {
                query = ""
            }
            append("?")
            append(query)
        }.toString()
        val httpRequestBodyBytes = httpRequestBody.toByteArray(Charsets.UTF_8)

        // Zero bytes end each text field and the two lengths come before the raw body and client
        // data, keeping boundaries unambiguous; reordering changes every signature.
        val byteWriter = ByteWriter().apply {
            writeAscii(headerValue)
            writeByte(0)
            writeAscii(httpMethod)
            writeByte(0)
            writeAscii(httpRequestURI)
            writeByte(0)
            writeAscii(contentType)
            writeByte(0)
            writeLong(httpRequestBodyBytes.size.toLong())
            writeLong(clientData.size.toLong())
            buffer.write(httpRequestBodyBytes)
            buffer.write(clientData)
        }

        val byteWriterBytes = byteWriter.buffer.toByteArray()
        val messageDigest = MessageDigest.getInstance("SHA-512").digest(byteWriterBytes)
        // The signed bytes are PREFIX followed by the 64-byte digest, not the message itself.
        val digestBytes = PREFIX + messageDigest
        val sigBytes = keyPair.sign(digestBytes)

        return "Signature $headerValue.${Base64Codec.encode(sigBytes)}"
    }

    private companion object {
        // Fixed bytes put in front of the request digest before it is signed.
        private val PREFIX = listOf(
            22,
            241,
            248,
            143,
            234,
            33,
            95,
            169,
            172,
            48,
            187,
            5,
            211,
            201,
            5,
            141,
            18,
            205,
            47,
            96,
            154,
            132,
            236,
            18,
            37,
            163,
            8,
            94,
            210,
            155,
            105,
            65,
            29,
            129,
            243,
            200,
            219,
            95,
            192,
            5,
            103,
            157,
            189,
            6,
            237,
            55,
            2,
            27,
            50,
            144,
            251,
            11,
            166,
            186,
            248,
            194,
            91,
            130,
            200,
            240,
            95,
            206,
            238,
            106,
        ).map(Int::toByte).toByteArray()
    }
}
