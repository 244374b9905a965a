/*
 * Serializes RouteSettings to and from DataStore streams as protocol buffers, supplying the
 * default instance as the initial value when nothing is stored.
 */
package registration

import androidx.datastore.core.CorruptionException
import app.listing3.RouteSettings
import com.google.protobuf.InvalidProtocolBufferException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

object RegistrationSettingsSerializer : Serializer<RouteSettings> {
    override val defaultValue: RouteSettings = RouteSettings.getDefaultInstance()

    override suspend fun writeTo(t: RouteSettings, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(stream: InputStream): RouteSettings =
        try {
            RouteSettings.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            // Parse failures are rethrown as CorruptionException, which is the type DataStore
            // treats as corrupted stored data.
            throw CorruptionException("Cannot read proto.", e)
        }
}
