/*
 * Keeps a cookie's value, fullValue, validUntil and issuedAt in a data class that can go through a
 * Parcel or through kotlinx.serialization. In the parcel the two strings come first and the two
 * longs follow, and they are read back in that same order.
 */
package r10.one.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class Cookie(val value: String, val fullValue: String, val validUntil: Long, val issuedAt: Long = Date().time) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cookie> = object : Parcelable.Creator<Cookie> {
            // Arguments are read by position in the order they were written. Swapping the two
            // strings would not fail; it would silently mix them up.
            override fun createFromParcel(parcel: Parcel) = Cookie(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
            )

            override fun newArray(size: Int): Array<out Cookie?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(fullValue)
        out.writeLong(validUntil)
        out.writeLong(issuedAt)
    }
}
