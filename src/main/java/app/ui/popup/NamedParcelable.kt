/*
 * A removable BaseItem identified by its label, drawn with the image-item adapter layout. Equality
 * and hashing use only label. Parcelling writes just the label, so an instance read back through
 * CREATOR has a null image source.
 */
package app.ui.popup

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ui.items.BaseItem

class NamedParcelable : BaseItem {
    override fun getLayoutRes(): Int {
        return R.layout.pesdk_adapter_image_item;
    }

    /**
     * Two items with the same label are equal even when their images differ.
     */
    override fun equals(other: Any?): Boolean {
        return label == (other as? NamedParcelable)?.label
    }

    override fun hashCode(): Int {
        return if (label != null) label.hashCode() else 0
    }

    override fun isRemovable(): Boolean {
        return true
    }

    constructor(title: String?, imageSource: ImageSource?) : super(title, imageSource) {}

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(label)
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<NamedParcelable?> =
            object : Parcelable.Creator<NamedParcelable?> {
                override fun createFromParcel(parcel: Parcel): NamedParcelable {
                    var title = parcel.readString()
                    // A missing string becomes an empty label, so the recreated item's label is
                    // never null.
                    if (title == null) {
                        title = ""
                    }
                    return NamedParcelable(title, null)
                }

                override fun newArray(i: Int): Array<NamedParcelable?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
