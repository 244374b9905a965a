/*
 * Holds a names string with an all-flag and makes them Parcelable: writeToParcel stores the string
 * and then the flag as an int, and CREATOR reads them back in that same order. EMPTY is the shared
 * value used when a size selection is reset.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable

data class CategorySizeNames(@JvmField val names: String, @JvmField val isAll: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.names)
        // The flag is stored as 1 or 0, and createFromParcel reads any non-zero int as true.
        dest.writeInt(if (this.isAll) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategorySizeNames> = object : Parcelable.Creator<CategorySizeNames> {
            override fun createFromParcel(parcel: Parcel): CategorySizeNames {
                // Reads must follow the write order, string first and then int; the !! throws if
                // the parcel yields a null string.
                return CategorySizeNames(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CategorySizeNames?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val EMPTY = CategorySizeNames("", false)
    }
}
