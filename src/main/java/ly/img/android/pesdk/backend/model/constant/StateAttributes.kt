/*
 * Wraps an int array of attribute IDs as a Parcelable that is written and read back as one int
 * array, so order and length carry over. The companion uses reflection once to build a map from
 * every android.R.attr field name starting with "state_" to its int value.
 */
package ly.img.android.pesdk.backend.model.constant

import android.R
import android.os.Parcel
import android.os.Parcelable

class StateAttributes(@JvmField vararg val values: Int) : Parcelable {

    constructor(values: Array<Int>) : this(*values.toIntArray())

    /**
     * This throws a NullPointerException if the parcel yields a null array.
     */
    constructor(parcel: Parcel) : this(*parcel.createIntArray()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(values)
    }

    companion object {
        @JvmField
        val STATE_ATTRIBUTES = HashMap<String, Int>().apply {
            R.attr::class.java.fields.forEach {
                val name = it.name

                if (name.startsWith("state_")) {
                    // Passing null to getInt works because the R.attr fields are static.
                    put(name, it.getInt(null))
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StateAttributes> = object : Parcelable.Creator<StateAttributes> {
            override fun createFromParcel(source: Parcel) = StateAttributes(source)
            override fun newArray(size: Int) = arrayOfNulls<StateAttributes>(size)
        }
    }
}
