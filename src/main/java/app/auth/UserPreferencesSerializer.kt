package app.auth

import androidx.datastore.core.CorruptionException
import app.datastore.ProtoOutputStream
import app.datastore.Serializer
import app.listing3.UserPreferences
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream

class UserPreferencesSerializer : Serializer<UserPreferences> {

    override val defaultValue: UserPreferences
        get() = defaultInstance

    override fun writeTo(t: UserPreferences, output: ProtoOutputStream) {
        t.writeTo(output)
    }

    /**
     * A malformed file surfaces as CorruptionException, which DataStore expects for unreadable
     * data.
     */
    override fun readFrom(stream: FileInputStream): UserPreferences {
        try {
            return UserPreferences.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    /**
     * The default instance is built once and returned on every defaultValue read.
     */
    companion object {
        val instance = UserPreferencesSerializer()
        private val defaultInstance = UserPreferences.getDefaultInstance()
    }
}
