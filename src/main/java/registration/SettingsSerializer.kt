package registration

import androidx.datastore.core.CorruptionException
import app.listing3.Settings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import y2.Z_2
import y2.l0_2

object SettingsSerializer : Z_2<Settings> {
    val defaultValue: Settings = Settings.getDefaultInstance()

    /**
     * Served when no stored settings exist yet.
     */
    override fun a(): Settings = defaultValue

    /**
     * A malformed stream is reported as CorruptionException, the DataStore signal for unreadable
     * data, instead of escaping as a protobuf error.
     */
    override fun c(stream: FileInputStream): Settings =
        try {
            Settings.parseFrom(stream)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }

    override fun b(
        t: Settings,
        output: l0_2
    ) = t.writeTo(output)
}
