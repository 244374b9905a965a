/*
 * Keeps a list of id items alongside idMap, a map from key to item, so lookups by id need no scan.
 * Each add, set, remove and clear override updates the map together with the list. An item that is
 * a SelectionStore is indexed under each of its selected ids instead of its own key. findById
 * checks the map and then one level of FolderItem children. Parceling writes the list and then the
 * map entries, and the Parcel constructor reads them back in that order.
 */
package ly.img.android.pesdk.ui.utils

import android.os.Parcel
import android.os.Parcelable
import ui.items.FolderItem
import ui.items.FontItem
import ui.items.SelectionStore
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * This is a DataSource that supports looking up items by their id.
 *
 * @param TYPE needs to extend [AbstractIdItem] to allow storing of the id.
 */
open class DataSourceIdItemList<TYPE : AbstractIdItem?> : DataSourceArrayList<TYPE> {
    /**
     * The first item stored under a key keeps it, because addKeys skips keys already present. A
     * null key is allowed.
     */
    @JvmField
    val idMap = hashMapOf<String?, TYPE>()

    constructor() : super()
    constructor(i: Int) : super(i)
    /**
     * After the list, reads the entry count and then, for each entry, a key, the value's class and
     * a value loaded with that class's loader. An entry with a null class has no value, so it is
     * skipped and not restored.
     */
    constructor(parcel: Parcel) : super(parcel) {
        repeat(parcel.readInt()) {
            val key = parcel.readString()
            val cls = parcel.readSerializable() as Class<*>?
            if (cls != null) {
                @Suppress("UNCHECKED_CAST")
                idMap[key] = parcel.readValue(cls.classLoader) as TYPE
            }
        }
    }

    constructor(c: List<TYPE>) : super(c)

    override fun add(element: TYPE): Boolean {
        addKeys(element)
        return super.add(element)
    }

    override fun add(index: Int, element: TYPE) {
        addKeys(element)
        super.add(index, element)
    }

    override fun addAll(elements: Collection<TYPE>): Boolean {
        return super.addAll(elements).also {
            elements.forEach { addKeys(it) }
        }
    }

    /**
     * Rebuilds idMap from the new contents, so keys left over from the replaced items are dropped.
     */
    override fun setAll(list: List<TYPE>) {
        super.setAll(list)
        idMap.clear()
        forEach {
            addKeys(it)
        }
    }

    override fun clear() {
        idMap.clear()
        super.clear()
    }

    override fun contains(element: TYPE): Boolean {
        return super.contains(element)
    }

    /**
     * A map hit is returned directly. On a miss with recursive set, each FolderItem's own list is
     * asked non-recursively and the first hit wins. For example, an id held only inside a folder
     * nested two levels down is not found.
     */
    @JvmOverloads
    fun findById(id: String?, recursive: Boolean = true): TYPE? {
        val find = idMap[id]
        if (find == null && recursive) {
            for (item in this) {
                if (item is FolderItem) {
                    @Suppress("UNCHECKED_CAST")
                    val retItem = item.itemList.findById(id, false) as TYPE?
                    if (retItem != null) return retItem
                }
            }
            return null
        } else {
            return find
        }
    }

    override fun indexOf(element: TYPE): Int {
        return super.indexOf(element)
    }

    /**
     * Keys that are already present are never overwritten. A null item is indexed under a null
     * key.
     */
    fun addKeys(item: TYPE) {
        when (item) {
            is SelectionStore<*> -> {
                item.selectedIds.forEach { key ->
                    if (!idMap.containsKey(key)) {
                        idMap[key] = item
                    }
                }
            }
            else -> {
                if (!idMap.containsKey(item?.key)) {
                    idMap[item?.key] = item
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun indexOfItem(item: FontItem?): Int {
        return super.indexOf(item as TYPE)
    }

    override fun lastIndexOf(element: TYPE): Int {
        return super.lastIndexOf(element)
    }

    /** Drops the item's own key and the selected ids it is indexed under as a SelectionStore. */
    private fun removeKeys(item: TYPE) {
        idMap.remove(item?.key)
        if (item is SelectionStore<*>) {
            item.selectedIds.forEach { key -> if (idMap[key] === item) idMap.remove(key) }
        }
    }

    override fun remove(element: TYPE): Boolean {
        // Throws on a null element; its map entries are removed even if the list did not hold it.
        removeKeys(element!!)
        return super.remove(element)
    }

    override fun removeAll(elements: Collection<TYPE>): Boolean {
        return super.removeAll(elements).also { elements.forEach { if (it != null) removeKeys(it) } }
    }

    /**
     * Keys are dropped first, while get(index) still returns the items that are about to be
     * removed.
     */
    override fun removeRange(fromIndex: Int, toIndex: Int) {
        for (index in fromIndex until toIndex) {
            removeKeys(get(index))
        }
        super.removeRange(fromIndex, toIndex)
    }

    /**
     * The old item's keys are removed before the new item is indexed, so a key shared by both ends
     * up pointing to the new item.
     */
    override fun set(index: Int, element: TYPE): TYPE {
        val old = super.set(index, element)
        removeKeys(old)
        addKeys(element)
        return old
    }

    /**
     * After the list comes the entry count, then per entry the key, the value's class and the
     * value. A null value writes a null class and no value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(idMap.size)
        val iterator = idMap.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val value = item.value
            dest.writeString(item.key)
            if (value != null) {
                dest.writeSerializable(value.javaClass)
                dest.writeValue(value)
            } else {
                dest.writeSerializable(null)
            }
        }
    }

    override fun addAll(index: Int, elements: Collection<TYPE>): Boolean {
        return super.addAll(index, elements).also {
            elements.forEach {
                addKeys(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSourceIdItemList<*>> = object : Parcelable.Creator<DataSourceIdItemList<*>> {
            override fun createFromParcel(source: Parcel): DataSourceIdItemList<*> {
                return DataSourceIdItemList<AbstractIdItem>(source)
            }

            override fun newArray(size: Int): Array<DataSourceIdItemList<*>?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns a new list from a given parcel.
         * The parcel has to contain a int describing the count of items in this list.
         * after that the parcel has to contain the information of each item directly.
         * Looks kinda like:
         * <pre>
         *     { count, item1, item2, item3, ... }
         * </pre>
         *
         * @param parcel to read from
         * @throws RuntimeException if the stored count is negative
         */
        @JvmStatic
        fun <T : AbstractIdItem> readFromParcel(parcel: Parcel, loader: ClassLoader?): DataSourceIdItemList<T> {
            val size = parcel.readInt()
            if (size < 0) {
                throw RuntimeException("Is required to be not null")
            }
            // Each value read is passed through add, so idMap is filled by addKeys as the items
            // arrive.
            val list = DataSourceIdItemList<T>(size)
            var i = size
            while (i > 0) {
                @Suppress("UNCHECKED_CAST")
                list.add(parcel.readValue(loader) as T)
                i--
            }
            return list
        }
    }
}
