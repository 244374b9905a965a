package assets

import android.os.Parcel
import android.os.Parcelable

/**
 * An editor asset (font, filter, crop ratio, text design, ...), known by its id. [configType] is
 * the class its collection in the asset config is kept under.
 */
abstract class Asset : Parcelable {

    val id: String

    abstract val configType: Class<out Asset>

    /** The id less a version suffix; the ids in this tree carry none. */
    val idWithoutVersion: String
        get() = id

    constructor(id: String) {
        this.id = id
    }

    constructor(parcel: Parcel) {
        this.id = parcel.readString()!!
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
