package app.itemdetail

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel field order is id then name; JalleLixCreator reads them back in that same order.
 */
data class JalleLix2(
    val id: Int,
    val name: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalleLix2> = JalleLixCreator()
    }

    class JalleLixCreator : Parcelable.Creator<JalleLix2> {
        /**
         * Reads must follow the writeToParcel order exactly, or values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = JalleLix2(
            id = parcel.readInt(),
            name = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<JalleLix2>(size)
    }
}
