package registration

import androidx.datastore.core.CorruptionException
import app.listing3.RouteSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import storage.ProtoOutputStream
import storage.Serializer

object RegistrationSettingsSerializer : Serializer<RouteSettings> {
    override val defaultValue: RouteSettings = RouteSettings.getDefaultInstance()

    override fun writeTo(t: RouteSettings, output: ProtoOutputStream) {
        t.writeTo(output)
    }

    /**
     * Only protobuf parse errors become CorruptionException; I/O errors from the stream propagate
     * unchanged.
     */
    override fun readFrom(stream: FileInputStream): RouteSettings =
        try {
            RouteSettings.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            // CorruptionException lets DataStore apply its corruption handler instead of failing
            // every read.
            throw CorruptionException("Cannot read proto.", e)
        }
}
