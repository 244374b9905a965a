package ly.img.android.pesdk.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Item list of the editor's lists and settings; it is written to a parcel as its count followed
 * by each item.
 */
open class DataSourceArrayList<T> : ArrayList<T>, Parcelable {

    constructor() : super()
    constructor(initialCapacity: Int) : super(initialCapacity)
    constructor(list: List<T>) : super(list)

    constructor(parcel: Parcel) : super() {
        repeat(parcel.readInt()) {
            @Suppress("UNCHECKED_CAST")
            super.add(parcel.readValue(DataSourceArrayList::class.java.classLoader) as T)
        }
    }

    /**
     * Replaces the content with the given list.
     */
    open fun setAll(list: List<T>) {
        clear()
        addAll(list)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        for (item in this) {
            dest.writeValue(item)
        }
    }

    object ListParceler {
        /**
         * Reads a list that [writeToParcel] wrote, loading its items with the given class loader.
         */
        @JvmStatic
        fun <T> readFromParcel(parcel: Parcel, loader: ClassLoader?): DataSourceArrayList<T> {
            val size = parcel.readInt()
            val list = DataSourceArrayList<T>(size)
            repeat(size) {
                @Suppress("UNCHECKED_CAST")
                list.add(parcel.readValue(loader) as T)
            }
            return list
        }
    }

    /** An item that holds its neighbours in its list (the video composition's clips). */
    interface LinkedItem<T> {
        var next: T?
        var previous: T?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSourceArrayList<*>> = object : Parcelable.Creator<DataSourceArrayList<*>> {
            override fun createFromParcel(source: Parcel): DataSourceArrayList<*> = DataSourceArrayList<Any?>(source)
            override fun newArray(size: Int): Array<DataSourceArrayList<*>?> = arrayOfNulls(size)
        }
    }
}
