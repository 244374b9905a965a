/*
 * Lets DataStore persist LocalServerConfig as protobuf bytes: it writes the message straight to
 * the stream and reads it back by parsing, with the default instance as the value when nothing is
 * stored yet.
 */
package app.device

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.listing3.LocalServerConfig
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ProtoSerializer : Serializer<LocalServerConfig> {

    override val defaultValue: LocalServerConfig = LocalServerConfig.getDefaultInstance()

    @Throws(IOException::class)
    override suspend fun writeTo(t: LocalServerConfig, output: OutputStream) {
        t.writeTo(output)
    }

    @Throws(CorruptionException::class)
    override suspend fun readFrom(input: InputStream): LocalServerConfig {
        try {
            return LocalServerConfig.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }
}
