package app.velnerio

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import datastore.ProtoOutputStream
import datastore.Serializer
import java.io.FileInputStream
import model.CampaignPopupState
import proto.CampaignPopupProto
import app.listing3.LastSeenDsl

object VelneRioSerializer : Serializer<CampaignPopupState> {

    // -1 stands for "no popup seen yet"
    override val defaultValue: CampaignPopupState =
        CampaignPopupState(-1)

    override fun readFrom(input: FileInputStream): CampaignPopupState {
        val proto = try {
            CampaignPopupProto.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Parse failures surface as CorruptionException so the data store can treat the file
            // as corrupt rather than crash on a raw protobuf error.
            throw CorruptionException("Cannot read proto.", e)
        }
        val lastSeenId = proto.lastSeenId
        return CampaignPopupState(lastSeenId)
    }

    override fun writeTo(t: CampaignPopupState, output: ProtoOutputStream) {
        LastSeenDsl.create(CampaignPopupProto.newBuilder()).apply {
            // Writing -1 keeps the "nothing seen yet" marker, which getLastSeenId maps back to
            // null.
            setLastSeenId(t.lastSeenId)
        }.build().writeTo(output)
    }
}
