/*
 * A colour swatch option that holds an ARGB int and draws its preview by filling a mask and base
 * icon pair with that colour. The colour is written to a Parcel after the base fields, and the
 * Parcel constructor reads it back in the same order.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.utils.ColorFillSource

class ColorItem : BaseItem2 {

    /**
     * Built once per item and reused by every createBitmap call.
     */
    private val colorFillSource = ColorFillSource(
            ImageSource.create(R.drawable.imgly_icon_color_mask),
            ImageSource.create(R.drawable.imgly_icon_color_base))

    var color: Int = 0


    /**
     * Type 4 is not 6, so the inherited isEditable would return true; the override below forces
     * false.
     */
    constructor() : super(4, R.string.pesdk_adjustments_textDisplay_colorState)
    constructor(parcel: Parcel) : super(parcel) {
        color = parcel.readInt()
    }


    override fun isEditable(): Boolean = false
    /**
     * previewSize is ignored; only color feeds the fill.
     */
    override fun createBitmap(previewSize: Int): Bitmap = colorFillSource.create(color)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorItem> = object : Parcelable.Creator<ColorItem> {
            override fun createFromParcel(source: Parcel): ColorItem = ColorItem(source)
            override fun newArray(size: Int): Array<ColorItem?> = arrayOfNulls(size)
        }
    }
}
