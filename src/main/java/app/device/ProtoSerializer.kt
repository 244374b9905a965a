package app.device

import androidx.datastore.core.CorruptionException
import app.datastore.ProtoOutputStream
import app.datastore.Serializer
import app.listing3.LocalServerConfig
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import java.io.IOException

/**
 * Maps LocalServerConfig to and from its stored protobuf bytes.
 */
class ProtoSerializer : Serializer<LocalServerConfig> {

    /**
     * Returned when no stored data exists yet.
     */
    override val defaultValue: LocalServerConfig = LocalServerConfig.getDefaultInstance()

    @Throws(IOException::class)
    override fun writeTo(t: LocalServerConfig, output: ProtoOutputStream) {
        t.writeTo(output)
    }

    @Throws(CorruptionException::class)
    override fun readFrom(input: FileInputStream): LocalServerConfig {
        try {
            val config = LocalServerConfig.parseFrom(input)
            return config
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping a parse error as CorruptionException lets the store treat unreadable data
            // as corrupt rather than as an I/O failure.
            throw CorruptionException("Cannot read proto.", e)
        }
    }
}
