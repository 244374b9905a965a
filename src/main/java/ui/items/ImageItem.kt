/*
 * An adjustment option with an image, shown in the selectable image row layout. It adds no state,
 * so its parcel data is just the AdjustmentOption fields.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

class ImageItem : AdjustmentOption {
    constructor(type: Int, textId: Int, imageSource: ImageSource) : super(type, textId, imageSource)

    constructor(parcel: Parcel) : super(parcel)

    override fun getLayoutId(): Int = R.layout.imgly_list_item_selectable_image

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageItem> = object : Parcelable.Creator<ImageItem> {
            // Reads only the base fields, which matches the inherited writeToParcel.
            override fun createFromParcel(source: Parcel): ImageItem = ImageItem(source)
            override fun newArray(size: Int): Array<ImageItem?> = arrayOfNulls(size)
        }
    }
}
