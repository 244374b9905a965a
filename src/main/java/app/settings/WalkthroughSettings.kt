/*
 * Stores the photo walkthrough's flag for a DataStore. readFrom parses a PhotoWalkthroughFlag
 * message into firstRequested, and writeTo builds that message from the flag; defaultValue is used
 * when no data is stored.
 */
package app.settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.listing3.PhotoWalkthroughFlag
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * The photo walkthrough's saved state: [firstRequested] is true once the walkthrough has asked for
 * photo access.
 */
data class WalkthroughSettings(val firstRequested: Boolean = false)

/** Stores [WalkthroughSettings] as the PhotoWalkthroughFlag message. */
object WalkthroughSettingsSerializer : Serializer<WalkthroughSettings> {

    override val defaultValue: WalkthroughSettings
        get() = WalkthroughSettings()

    override suspend fun readFrom(input: InputStream): WalkthroughSettings {
        try {
            return WalkthroughSettings(PhotoWalkthroughFlag.parseFrom(input).hasShownPhotoWalkthrough)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore expects a CorruptionException for unreadable data, so a parse failure is
            // rethrown as one with the cause kept.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: WalkthroughSettings, output: OutputStream) {
        val builder = PhotoWalkthroughFlag.Builder()
        // The setter takes no argument, so the flag is set only when firstRequested is true;
        // otherwise the builder stays as it is.
        if (t.firstRequested) {
            builder.setHasShownPhotoWalkthrough()
        }
        builder.build().writeTo(output)
    }
}
