/*
 * Parcelable holder for a session request, its refresh token, ID token and kid, with value
 * equality over all four fields. writeToParcel delegates the request and token to their own
 * writers, and PendingSessionCreator reads them back through their CREATORs in the same order.
 */
package auth.session

import android.os.Parcel
import android.os.Parcelable
import r10.one.auth.SessionRequest
import r10.one.auth.Token

class PendingSession internal constructor(
    val request: SessionRequest,
    val refreshToken: Token,
    val idToken: String,
    val kid: String
) : Parcelable
{
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingSession) return false

        if (request != other.request) return false
        if (refreshToken != other.refreshToken) return false
        if (idToken != other.idToken) return false
        return kid == other.kid
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + idToken.hashCode()
        result = 31 * result + kid.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingSession(request=$request, refreshToken=$refreshToken, idToken=$idToken, kid=$kid)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order is request, refresh token, idToken, then kid. No markers are written between
        // the parts, so each reader must consume exactly what its writer wrote, or every later
        // field is read from the wrong place.
        request.writeToParcel(out, flags)
        refreshToken.writeToParcel(out, flags)
        out.writeString(idToken)
        out.writeString(kid)
    }

    class PendingSessionCreator : Parcelable.Creator<PendingSession> {
        /**
         * Both strings are non-null, so a missing or null string throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): PendingSession =
            PendingSession(
                SessionRequest.CREATOR.createFromParcel(parcel),
                Token.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<PendingSession?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR = PendingSessionCreator()
    }
}
