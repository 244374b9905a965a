/*
 * readFrom walks the top-level fields, decoding each entry field into one key/value pair and
 * skipping any other field; writeTo emits the same layout in the map's iteration order. A
 * malformed stream surfaces as DataStore's CorruptionException.
 */
package settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.WireFormat
import preferences.AppSettings
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores the app settings as a protobuf message: field 1, one entry per setting (a map<string,
 * string>: key in field 1, value in field 2 of each entry).
 */
object AppSettingsSerializer : Serializer<AppSettings> {
    override val defaultValue: AppSettings = AppSettings()

    /**
     * ENTRY and KEY are both tag 10 (field 1 shifted left 3, or wire type 2) and VALUE is 18;
     * ENTRY is matched only at top level, KEY only inside an entry.
     */
    private val ENTRY = (1 shl 3 or WireFormat.WIRETYPE_LENGTH_DELIMITED)
    private val KEY = (1 shl 3 or WireFormat.WIRETYPE_LENGTH_DELIMITED)
    private val VALUE = (2 shl 3 or WireFormat.WIRETYPE_LENGTH_DELIMITED)

    override suspend fun readFrom(input: InputStream): AppSettings {
        try {
            val stream = CodedInputStream.newInstance(input)
            val values = LinkedHashMap<String, String>()
            while (true) {
                val tag = stream.readTag()
                when {
                    tag == 0 -> return AppSettings(values)
                    tag == ENTRY -> {
                        // The entry's length limits the inner loop to its own bytes. A missing key
                        // or value stays empty, and a repeated key replaces the earlier value
                        // while keeping its first position.
                        val limit = stream.pushLimit(stream.readRawVarint32())
                        var key = ""
                        var value = ""
                        while (stream.bytesUntilLimit > 0) {
                            when (val entryTag = stream.readTag()) {
                                KEY -> key = stream.readString()
                                VALUE -> value = stream.readString()
                                else -> stream.skipField(entryTag)
                            }
                        }
                        stream.popLimit(limit)
                        values[key] = value
                    }
                    // skipField returns false on an end-group tag, which also ends the message
                    // with what was read so far.
                    !stream.skipField(tag) -> return AppSettings(values)
                }
            }
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        val stream = CodedOutputStream.newInstance(output)
        t.values.forEach { (key, value) ->
            stream.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            // Example: key a and value b each take 3 bytes, so the entry is written as 10, 6, then
            // 10 1 a 18 1 b.
            stream.writeUInt32NoTag(
                CodedOutputStream.computeStringSize(1, key) + CodedOutputStream.computeStringSize(2, value)
            )
            stream.writeString(1, key)
            stream.writeString(2, value)
        }
        // CodedOutputStream buffers, so without flush the last bytes may not reach output.
        stream.flush()
    }
}
