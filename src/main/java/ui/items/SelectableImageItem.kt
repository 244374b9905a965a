/*
 * An image option whose row is enabled or disabled by a selected flag, with a layout resource
 * chosen per instance. updateView applies the flag to every descendant view. Both the flag and the
 * layout id are parceled after the base fields, so a restored item renders the same way.
 * Subclasses cannot change the layout, editability, view update or parceling, because those
 * methods are final.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ly.img.android.pesdk.backend.decoder.ImageSource
import ui.support.forEachDescendant

open class SelectableImageItem : AdjustmentOption {
    /**
     * Defaults to true, but the two-argument constructor sets it to false.
     */
    @JvmField
    var selected: Boolean = true
    private val layoutId: Int

    /**
     * Builds the item with an empty label string and the given image, then sets the type and the
     * default selectable image layout itself.
     */
    constructor(type: Int, imageRes: Int) : super("", ImageSource.create(imageRes)) {
        this.type = type
        selected = false
        layoutId = R.layout.imgly_list_item_selectable_image
    }

    constructor(type: Int, stringRes: Int, imageRes: Int) : this(type, stringRes, ImageSource.create(R.drawable.imgly_intensity), true, R.layout.imgly_list_item_selectable_image)
    constructor(type: Int, stringId: Int, imageSource: ImageSource) : this(type, stringId, imageSource, true, R.layout.imgly_list_item_selectable_image)
    @JvmOverloads
    constructor(type: Int,
                stringId: Int,
                imageSource: ImageSource,
                selected: Boolean,
                layoutId: Int) : super(type, stringId, imageSource) {
        this.selected = selected
        this.layoutId = layoutId
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Stored as an int, 1 for selected and 0 otherwise, matching writeToParcel.
        selected = parcel.readInt() == 1
        layoutId = parcel.readInt()
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    final override fun getLayoutId(): Int = layoutId
    final override fun isEditable(): Boolean = false

    final override fun updateView(item: View) {
        // Every descendant loses focusability. An unselected item also disables them all, and a
        // selected item enables them.
        item.forEachDescendant {
            it.isFocusable = false
            it.isEnabled = selected
        }
    }

    override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableImageItem> = object : Parcelable.Creator<SelectableImageItem> {
            override fun createFromParcel(source: Parcel): SelectableImageItem = SelectableImageItem(source)
            override fun newArray(size: Int): Array<SelectableImageItem?> = arrayOfNulls(size)
        }
    }
}
