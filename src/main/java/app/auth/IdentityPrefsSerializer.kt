/*
 * Converts DrawerSelection to and from IdentityPrefsProto for DataStore. Reading maps the two
 * int-coded flags back to booleans and turns parse errors into CorruptionException. Writing
 * encodes true as 1 and false as 2 through the builder. DEFAULT, with all flags on, is what
 * DataStore receives as the default value.
 */
package app.auth

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import app.listing3.IdentityPrefsProto
import app.listing3.NotifyDsl
import settings.DrawerSelection
import androidx.datastore.core.Serializer

internal object IdentityPrefsSerializer : Serializer<DrawerSelection> {
    override val defaultValue: DrawerSelection get() = DEFAULT

    override suspend fun readFrom(input: InputStream): DrawerSelection {
        return try {
            val proto = IdentityPrefsProto.parseFrom(input)
            // Flags are stored as 1 (on) or 2 (off); any value other than 2 reads as on.
            val verificationMyPage = when (proto.notifyVerificationMyPage) {
                2 -> false
                else -> true
            }
            val verificationListing = when (proto.notifyIdRequiredWithDialogListing) {
                2 -> false
                else -> true
            }
            DrawerSelection(
                notifyVerification = proto.notifyVerification,
                notifyVerificationMyPage = verificationMyPage,
                notifyIdRequiredWithDialogListing = verificationListing,
            )
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error as CorruptionException lets DataStore treat the file as
            // corrupt, instead of passing on the raw protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(value: DrawerSelection, output: OutputStream) {
        NotifyDsl.create(IdentityPrefsProto.newBuilder()).run {
            // notifyVerification is copied as a plain boolean, unlike the two int-coded flags
            // below.
            notifyVerification = value.notifyVerification
            // Writing only 1 or 2 keeps the round trip exact: false is written as 2 and read back
            // as false. Any other stored number decodes as true.
            notifyVerificationMyPage = when (value.notifyVerificationMyPage) {
                true -> 1
                false -> 2
            }
            notifyIdRequiredWithDialogListing = when (value.notifyIdRequiredWithDialogListing) {
                true -> 1
                false -> 2
            }
            build().writeTo(output)
        }
    }

    val DEFAULT = DrawerSelection(
        notifyVerification = true,
        notifyVerificationMyPage = true,
        notifyIdRequiredWithDialogListing = true,
    )
}
