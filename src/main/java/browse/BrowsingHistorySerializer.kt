/*
 * Converts the browsing history to protobuf bytes and back for a DataStore. Writing emits each id
 * as its own field-1 varint. Reading accepts that form and the packed form, skips other fields,
 * and stops at the end of input.
 */
package browse

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import browsing.BrowsingHistory
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.WireFormat
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores the browsing history as a protobuf message: field 1, the viewed item ids in order
 * (repeated int64).
 */
object BrowsingHistorySerializer : Serializer<BrowsingHistory> {
    override val defaultValue: BrowsingHistory = BrowsingHistory()

    override suspend fun readFrom(input: InputStream): BrowsingHistory {
        try {
            val stream = CodedInputStream.newInstance(input)
            val ids = ArrayList<Long>()
            while (true) {
                val tag = stream.readTag()
                when {
                    // Tag 0 marks the end of input, so an empty file yields an empty history.
                    tag == 0 -> return BrowsingHistory(ids)
                    // Tag 8 (field 1, varint) is one unpacked id, the form writeTo emits; id 5 is
                    // stored as the bytes 08 05.
                    tag == (1 shl 3 or WireFormat.WIRETYPE_VARINT) -> ids.add(stream.readInt64())
                    tag == (1 shl 3 or WireFormat.WIRETYPE_LENGTH_DELIMITED) -> {
                        // Tag 10 is the packed form. The limit confines reads to the block's
                        // length, so the loop ends at its last id, and popLimit restores the outer
                        // limit.
                        val limit = stream.pushLimit(stream.readRawVarint32())
                        while (stream.bytesUntilLimit > 0) ids.add(stream.readInt64())
                        stream.popLimit(limit)
                    }
                    // Other fields are skipped; false from skipField (an end-group tag) ends the
                    // read.
                    !stream.skipField(tag) -> return BrowsingHistory(ids)
                }
            }
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: BrowsingHistory, output: OutputStream) {
        val stream = CodedOutputStream.newInstance(output)
        t.itemIds.forEach { stream.writeInt64(1, it) }
        stream.flush()
    }
}
