/*
 * Converts GuestDraft to and from the DraftState protobuf for DataStore, and DraftMapper
 * translates the draft itself. DataStore uses the empty state as the default value.
 */
package app.draft2

import androidx.datastore.core.CorruptionException
import app.listing3.DraftState
import app.listing3.DraftDsl
import com.google.protobuf.InvalidProtocolBufferException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

/** Serializer for GuestDraft, throws CorruptionException on unreadable data */
object DraftSerializer : Serializer<GuestDraft> {
    override val defaultValue: GuestDraft = GuestDraft.EMPTY
    override suspend fun readFrom(input: InputStream): GuestDraft = try {
        val proto = DraftState.parseFrom(input)
        // A missing draft message maps to null rather than to a default draft.
        val domain =  if (proto.hasDraft()) DraftMapper.fromProto(proto.draft) else null
        val restoredAfterLogin = proto.restoredAfterLogin
        val oldDraft = proto.oldDraft
        GuestDraft(
            draft = domain,
            restoredAfterLogin = restoredAfterLogin,
            oldDraft = oldDraft
        )
    } catch (e: InvalidProtocolBufferException) {
        // Wrapping the parse error as CorruptionException lets DataStore apply its corruption
        // handling instead of passing on a raw protobuf error.
        throw CorruptionException("Cannot read proto.", e)
    }
    override suspend fun writeTo(t: GuestDraft, output: OutputStream) {
        val dsl = DraftDsl._create(DraftState.newBuilder())
        // A null draft leaves the field unset, so readFrom's hasDraft check gives null again on
        // the next read.
        t.draft?.let { dsl.draft = DraftMapper.toProto(it) }
        dsl.restoredAfterLogin = t.restoredAfterLogin
        dsl._build().writeTo(output)
    }
}
