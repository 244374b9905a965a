package ui.items

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.viewholder.FolderViewHolder

/**
 * A folder of an item list (filters, for one): shown as one item, it holds the items it opens to.
 */
class FolderItem : AbstractIdItem {
    /** The items in the folder. */
    val itemList: DataSourceIdItemList<AbstractIdItem>

    constructor(id: String, label: String, imageSource: ImageSource?, items: List<AbstractIdItem>) :
        super(id, label, imageSource) {
        itemList = DataSourceIdItemList(items)
    }

    constructor(parcel: Parcel) : super(parcel) {
        itemList = DataSourceIdItemList(parcel)
    }

    fun getChildren(): DataSourceIdItemList<AbstractIdItem> = itemList

    override fun getLayoutRes(): Int = R.layout.imgly_list_item_folder

    override fun getViewHolderClass(): Class<out AssetAdapter.ItemViewHolder<*, *>> = FolderViewHolder::class.java

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        itemList.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FolderItem> = object : Parcelable.Creator<FolderItem> {
            override fun createFromParcel(source: Parcel): FolderItem = FolderItem(source)
            override fun newArray(size: Int): Array<FolderItem?> = arrayOfNulls(size)
        }
    }
}
