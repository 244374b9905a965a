package app.draft2

import androidx.datastore.core.CorruptionException
import app.listing3.Draft
import app.listing3.DraftDsl
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import y2.Z_2
import y2.l0_2

/** Serializer for GuestDraft, throws CorruptionException on unreadable data */
object DraftSerializer : Z_2<GuestDraft> {
    override fun a(): GuestDraft = GuestDraft.empty
    override fun c(input: FileInputStream): GuestDraft = try {
        val proto = Draft.parseFrom(input)
        // An unset draft field stays null rather than becoming an empty draft.
        val domain =  if (proto.hasDraft()) DraftMapper.fromProto(proto.draft) else null
        val restoredAfterLogin = proto.restoredAfterLogin
        val oldDraft = proto.oldDraft
        GuestDraft(
            draft = domain,
            restoredAfterLogin = restoredAfterLogin,
            oldDraft = oldDraft
        )
    } catch (e: InvalidProtocolBufferException) {
        // Parse errors are rethrown as CorruptionException, so malformed bytes surface as corrupt
        // data rather than a protobuf error.
        throw CorruptionException("Cannot read proto.", e)
    }
    override fun b(t: GuestDraft, output: l0_2) {
        val dsl = DraftDsl._create(Draft.newBuilder())
        t.draft?.let { dsl.draft = DraftMapper.toProto(it) }
        dsl.restoredAfterLogin = t.restoredAfterLogin
        dsl._build().writeTo(output)
    }
}
