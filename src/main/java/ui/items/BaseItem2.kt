/*
 * Base entry for adjustment options that use the sticker row layout. ColorItem and TintItem extend
 * it and draw their own colour previews. The parcel data is the inherited AdjustmentOption fields.
 * Subclasses append their own fields after calling super.writeToParcel.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

open class BaseItem2 : AdjustmentOption {

    constructor(type: Int, labelId: Int) : super(type, labelId)

    constructor(type: Int, stringId: Int, imageSource: ImageSource) : super(type, stringId, imageSource)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Final, so ColorItem and TintItem share the sticker row layout and cannot swap it.
     */
    final override fun getLayoutId(): Int {
        return R.layout.imgly_list_item_sticker
    }

    final override fun describeContents(): Int {
        return 0
    }

    override fun isShowingBorder(): Boolean {
        return this !is ColorItem // color items have no border
    }

    /**
     * Subclasses call this first and then append their fields. Their Parcel constructors must
     * therefore let super(parcel) read the base fields before reading their own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    // 6 is the tint type
    override fun isEditable(): Boolean = type != 6

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseItem2> {
            override fun createFromParcel(source: Parcel): BaseItem2 {
                return BaseItem2(source)
            }

            override fun newArray(size: Int): Array<BaseItem2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
