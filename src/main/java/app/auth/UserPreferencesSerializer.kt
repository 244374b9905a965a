/*
 * Reads and writes the UserId proto for a DataStore, which falls back to the default instance when
 * nothing is stored yet. Protobuf parse failures are rethrown as CorruptionException, the type
 * DataStore hands to a corruption handler.
 */
package app.auth

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.listing3.UserId
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class UserPreferencesSerializer : Serializer<UserId> {

    override val defaultValue: UserId
        get() = defaultInstance

    override suspend fun writeTo(t: UserId, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): UserId {
        try {
            return UserId.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    companion object {
        /**
         * Shared instance, which works because the serializer holds no state.
         */
        val instance = UserPreferencesSerializer()
        private val defaultInstance = UserId.defaultInstance()
    }
}
