/*
 * An adjustment option that carries a float range, defaulting to -1 to 1, and uses the sticker row
 * layout. The range is appended after the base fields when the item is parceled.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

class FloatValueItem : AdjustmentOption {
    @JvmOverloads
    constructor(
            type: Int,
            stringRes: Int,
            image: ImageSource) : super(type, stringRes, image)

    constructor(parcel: Parcel) : super(parcel)

    var minValue: Float = -1f
    var maxValue: Float = 1f

    override fun getLayoutId(): Int = R.layout.imgly_list_item_sticker

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeFloat(minValue)
        parcel.writeFloat(maxValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloatValueItem> = object : Parcelable.Creator<FloatValueItem> {
            // min and max are read here rather than in the Parcel constructor, after super(parcel)
            // has consumed the base fields. The order must match writeToParcel: min, then max.
            // Calling the Parcel constructor directly leaves the defaults -1 and 1 in place and
            // leaves those two floats unread.
            override fun createFromParcel(source: Parcel): FloatValueItem = FloatValueItem(source).apply {
                minValue = source.readFloat()
                maxValue = source.readFloat()
            }

            override fun newArray(size: Int): Array<FloatValueItem?> = arrayOfNulls(size)
        }
    }
}
