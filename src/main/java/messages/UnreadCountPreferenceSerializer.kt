/*
 * Serializer that a DataStore uses to keep a NotificationCursor as protobuf bytes, relying on the
 * generated message's own write and parse methods.
 */
package messages

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.listing3.NotificationCursor
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Maps the newest notification ids seen to and from their stored protobuf bytes.
 */
class UnreadCountPreferenceSerializer : Serializer<NotificationCursor> {

    /**
     * A read returns this before any file exists, so the first read yields an empty cursor.
     */
    override val defaultValue: NotificationCursor = NotificationCursor.getDefaultInstance()

    override suspend fun writeTo(t: NotificationCursor, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): NotificationCursor {
        try {
            return NotificationCursor.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping the parse error as CorruptionException lets DataStore treat the file as
            // corrupt instead of failing with a raw protobuf error.
            throw CorruptionException("Cannot read proto.", e)
        }
    }
}
