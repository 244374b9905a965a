/*
 * A tint swatch option that holds a colour int and draws its preview by filling a tint mask and
 * base icon with that colour, with no border. Type 6 makes the inherited isEditable return false.
 * The colour is parceled after the base fields and read back in the same order.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.utils.ColorFillSource

class TintItem : BaseItem2 {
    private val colorFillSource = ColorFillSource(ImageSource.create(R.drawable.imgly_icon_tint_mask)
            , ImageSource.create(R.drawable.imgly_icon_tint_base))

    @ColorInt
    var color: Int = 0

    constructor(@ColorInt color: Int) : super(6, R.string.pesdk_adjustments_textDisplay_colorColor) {
        this.color = color
    }

    constructor(parcel: Parcel) : super(parcel) {
        color = parcel.readInt()
    }

    /**
     * previewSize is ignored; the bitmap comes only from the fill source and color.
     */
    override fun createBitmap(previewSize: Int): Bitmap {
        return colorFillSource.create(color)
    }

    override fun isShowingBorder(): Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TintItem> = object : Parcelable.Creator<TintItem> {
            override fun createFromParcel(source: Parcel): TintItem = TintItem(source)
            override fun newArray(size: Int): Array<TintItem?> = arrayOfNulls(size)
        }
    }
}
