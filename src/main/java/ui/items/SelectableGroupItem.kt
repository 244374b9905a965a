/*
 * A crop entry that bundles several CropItem choices into one list slot. It behaves as whichever
 * child currentIndex points at: key, label and asset lookup all delegate to that child. select(id)
 * moves the index by child key, using a lazily built key-to-index map. Parceling writes the base
 * crop fields and then the child list, and the Parcel constructor reads them back in that order.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import assets.AssetRegistry
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.viewholder.CropViewHolder
import ly.img.android.pesdk.utils.l_2

class SelectableGroupItem : CropItem, SelectionStore<CropItem> {
    /**
     * Index into items. It starts at the first child, and select only ever sets it to an index
     * taken from idIndexMap.
     */
    private var currentIndex = 0
    val items = arrayListOf<CropItem>()
    /**
     * Built on first access from the items present at that moment; children added later are not
     * indexed. If two children share a key, the later index wins.
     */
    private val idIndexMap: HashMap<String, Int> by lazy {
        hashMapOf<String, Int>().apply {
            items.forEachIndexed { index, i ->
                put(i.key, index)
            }
        }
    }

    /**
     * Needs at least one item, because items[0] supplies the initial key; an empty call throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(vararg items: CropItem) : super(items[0].key, null, null) {
        this.items.addAll(items)
    }


    constructor(parcel: Parcel) : super(parcel) {
        l_2.CREATOR.let {
            items.addAll(l_2.c_2.a(parcel, CropItem::class.java.classLoader))
        }
    }

    constructor() : super() {
        // Not supported; always throws.
        throw NullPointerException()
    }

    override fun getViewHolderClass(): Class<out AssetAdapter.ItemViewHolder<*, *>> {
        return CropViewHolder::class.java
    }

    /**
     * Returns the keys of every child, not just the current one.
     */
    override fun getSelectedIds(): Set<String> = idIndexMap.keys

    override fun select(id: String) {
        // An unknown id leaves the current child unchanged.
        idIndexMap[id]?.let { currentIndex = it }
    }

    override fun getLayoutId(): Int = R.layout.imgly_list_item_selectable_group

    override fun getLabel(): String? = items[currentIndex].label

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SelectableGroupItem::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectableGroupItem

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun <T : AssetTypes.Asset> lookup(registry: AssetRegistry<T>): T? {
        return items[currentIndex].lookup(registry)
    }

    override fun getKey(): String {
        return items[currentIndex].key
    }

    /**
     * If the current child has no label, the asset found for its key is formatted as name, colon,
     * aspect and stored in labelText. A child label always wins when present. Otherwise labelText
     * is returned, which can stay null if the lookup finds nothing.
     */
    override fun resolveLabel(cropAspectMap: AssetRegistry<AssetTypes.CropAspectAsset>): String? {
        if (getLabel() == null) {
            val c = lookup(cropAspectMap)
            if (c != null) {
                labelText = "${c.name} : ${c.aspect}"
            }
        }
        return getLabel() ?: labelText
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeList(items)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableGroupItem> = ParcelCreator()
    }

    override fun isEditable() = true

    class ParcelCreator : Parcelable.Creator<SelectableGroupItem> {
        override fun createFromParcel(parcel: Parcel) = SelectableGroupItem(parcel)

        override fun newArray(size: Int) = kotlin.arrayOfNulls<SelectableGroupItem>(size)
    }
}
