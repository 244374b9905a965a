/*
 * Converts CampaignPopupState to and from the LastSeenId protobuf for DataStore; defaultValue is
 * used when nothing has been written yet.
 */
package app.velnerio

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import model.CampaignPopupState
import app.listing3.LastSeenId
import app.listing3.LastSeenDsl

object VelneRioSerializer : Serializer<CampaignPopupState> {

    // -1 stands for "no popup seen yet"
    override val defaultValue: CampaignPopupState =
        CampaignPopupState(-1)

    override suspend fun readFrom(input: InputStream): CampaignPopupState {
        val proto = try {
            LastSeenId.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // CorruptionException tells DataStore the stored bytes are unreadable, not just a
            // general read error.
            throw CorruptionException("Cannot read proto.", e)
        }
        val lastSeenId = proto.lastSeenId
        return CampaignPopupState(lastSeenId)
    }

    override suspend fun writeTo(t: CampaignPopupState, output: OutputStream) {
        // Builds a proto holding only the last seen id and writes it to the output.
        LastSeenDsl.create(LastSeenId.newBuilder()).apply {
            setLastSeenId(t.lastSeenId)
        }.build().writeTo(output)
    }
}
