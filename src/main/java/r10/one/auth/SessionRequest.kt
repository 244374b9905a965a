package r10.one.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import r10.one.auth.idtoken.IDToken

/**
 * A request for a new session.
 * @property [clientAssertion] an assertion of the identity of the client.
 * @property [clientAssertionProvider] a provider to generate an assertion of the identity of the client.
 * @property [scope] a set of scope strings for the requested session
 * @property [preferredAccount] an opaque identifier for the account in use on the client, if it can be found.
 * @property [legacyCredential] the credential in use on the client.
 * @property [idToken] a JWT with subject claims of an authenticated user
 * @property [federatedToken] the id token from the federated authority.
 * @property [requiredUserInfo] the user info fields that are required.
 * @constructor Creates a new session request.
 */
@Serializable
data class SessionRequest(
    val clientAssertion: ClientAssertion? = null,
    val clientAssertionProvider: ClientAssertionProvider? = null,
    val scope: Set<String>? = null,
    val preferredAccount: String? = null,
    val legacyCredential: LegacyCredential? = null,
    val idToken: IDToken? = null,
    val federatedToken: IDToken? = null,
    val requiredUserInfo: Set<String>? = null,
) : Parcelable {

    companion object {
        @JvmField
        val defaultScope: Set<String> = setOf("openid")

        @JvmField
        val CREATOR: Parcelable.Creator<SessionRequest> = object : Parcelable.Creator<SessionRequest> {
            override fun createFromParcel(parcel: Parcel): SessionRequest {
                // Arguments are read in the same order writeToParcel writes them, so any field
                // added or reordered must change both methods together.
                return SessionRequest(
                    if (parcel.readInt() == 0) null else ClientAssertion.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ClientAssertionProvider.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcel.readString()!! }.toSet(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<LegacyCredential>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else IDToken.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else IDToken.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcel.readString()!! }
                        .toSet(),
                )
            }

            override fun newArray(size: Int): Array<SessionRequest?> {
                return Array(size) { null }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and flag layout here are the contract that CREATOR reads back, so it must stay
     * field for field with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (clientAssertion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clientAssertion.writeToParcel(out, flags)
        }
        if (clientAssertionProvider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clientAssertionProvider.writeToParcel(out, flags)
        }
        if (scope == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(scope.size)
            // Strings are written in the set's iteration order, and reading rebuilds a set, so
            // duplicates cannot appear and order is not guaranteed to survive.
            scope.forEach { out.writeString(it) }
        }
        out.writeString(preferredAccount)
        if (legacyCredential == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            legacyCredential.writeToParcel(out, flags)
        }
        if (idToken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            idToken.writeToParcel(out, flags)
        }
        if (federatedToken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            federatedToken.writeToParcel(out, flags)
        }
        if (requiredUserInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requiredUserInfo.size)
            requiredUserInfo.forEach { out.writeString(it) }
        }
    }
}
