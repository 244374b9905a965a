/*
 * A selectable image option that starts unselected. It adds no state, so parceling uses only the
 * fields SelectableImageItem writes.
 */
package ui.items

import android.os.Parcel
import android.os.Parcelable

class DefaultImageItem : SelectableImageItem {
    constructor(type: Int, imageRes: Int) : super(type, imageRes) {
        // Keeps the item unselected, so updateView disables its views until setSelected(true) is
        // called.
        setSelected(false)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultImageItem> = object : Parcelable.Creator<DefaultImageItem> {
            override fun createFromParcel(source: Parcel): DefaultImageItem = DefaultImageItem(source)
            override fun newArray(size: Int): Array<DefaultImageItem?> = arrayOfNulls(size)
        }
    }
}
