/*
 * Stores the installation state as a protocol buffer for DataStore, which uses the default
 * instance when nothing has been written yet.
 */
package registration

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.listing3.InstallationState
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<InstallationState> {
    override val defaultValue: InstallationState = InstallationState.defaultInstance()

    override suspend fun readFrom(input: InputStream): InstallationState =
        try {
            InstallationState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping parse errors in CorruptionException lets DataStore treat the file as
            // corrupt and run its corruption handler when one is configured.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(t: InstallationState, output: OutputStream) = t.writeTo(output)
}
