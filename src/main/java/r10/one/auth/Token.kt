package r10.one.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * A simple representation of a token
 * @property [value] the token string value
 * @property [validUntil] the timestamp for when the token is valid until.
 * @property [issuedAt] the time the token was issued at; defaults to the current time.
 * @constructor Create a new token
 */
@Serializable
data class Token(
    val value: String,
    val validUntil: Long,
    val issuedAt: Long = Date().time
) : Parcelable {
    /**
     * Parameters are swapped relative to the primary constructor, so a call with validUntil first
     * still resolves, and issuedAt is stamped at construction time.
     */
    constructor (
        validUntil: Long,
        value: String
    ) : this(value, validUntil, Date().time)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = object : Parcelable.Creator<Token> {
            // Reads value, validUntil and issuedAt in exactly the order writeToParcel writes them;
            // an unpacked token keeps its original issuedAt and is not restamped.
            override fun createFromParcel(parcel: Parcel): Token {
                return Token(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Token?> {
                return Array(size) { null }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeLong(validUntil)
        out.writeLong(issuedAt)
    }
}
