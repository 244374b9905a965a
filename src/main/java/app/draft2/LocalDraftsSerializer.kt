/*
 * Reads and writes LocalDrafts as a DraftList protobuf for DataStore, converting drafts through
 * DraftMapper in both directions.
 */
package app.draft2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.listing3.DraftList
import app.listing3.draftList
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object LocalDraftsSerializer : Serializer<LocalDrafts> {
    override val defaultValue: LocalDrafts
        get() = LocalDrafts.getEmpty()

    override suspend fun readFrom(input: InputStream): LocalDrafts {
        try {
            val localDrafts = DraftList.parseFrom(input)
            return LocalDrafts(
                drafts = DraftMapper.fromProtoList(localDrafts.draftsList),
                localDrafts.oldDrafts
            )
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping parse errors in CorruptionException lets DataStore treat the file as
            // corrupt rather than fail with an unrelated exception.
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    /**
     * Builds the message with the generated draftList DSL and writes it straight to output.
     */
    override suspend fun writeTo(t: LocalDrafts, output: OutputStream) = draftList {
        drafts.addAll(DraftMapper.toProtoList(t.drafts))
    }.writeTo(output)
}
