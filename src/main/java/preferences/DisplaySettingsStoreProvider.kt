/*
 * Builds the DataStore for the display settings flag and supplies the protobuf serializer it reads
 * and writes with.
 */
package preferences

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import app.listing3.PhotoWalkthroughFlag
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * The display settings store (whether the photo walkthrough was shown). It has no shared
 * preferences to migrate: the file starts empty on first use.
 */
object DisplaySettingsStoreProvider {
    /**
     * Each call creates a new DataStore over the same file, so callers need to keep one instance.
     * DataStore does not allow two active stores for one file in a process.
     */
    fun provide(context: Context): DataStore<PhotoWalkthroughFlag> =
        DataStoreFactory.create(
            serializer = DisplaySettingsSerializer,
            produceFile = { context.dataStoreFile("display_settings.pb") }
        )

    object DisplaySettingsSerializer : Serializer<PhotoWalkthroughFlag> {
        // A read before the file exists returns this default instance, whose fields hold their
        // protobuf defaults.
        override val defaultValue: PhotoWalkthroughFlag = PhotoWalkthroughFlag.getDefaultInstance()

        override suspend fun writeTo(t: PhotoWalkthroughFlag, output: OutputStream) {
            t.writeTo(output)
        }

        override suspend fun readFrom(input: InputStream): PhotoWalkthroughFlag {
            try {
                return PhotoWalkthroughFlag.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", e)
            }
        }
    }
}
