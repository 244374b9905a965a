/*
 * Carries a category as a Parcelable: writeToParcel writes the fields in a fixed order, and
 * CategoryCreator reads them back in that same order, so both must change together. isNotDefault
 * uses data-class equality, so any category whose fields all match the constructor defaults counts
 * as DEFAULT, even one built separately.
 */
package app.itemdetail

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int = 0,
    val name: String? = null,
    val kanaName: String? = null,
    val imageUrl: String? = null,
    val sizeGroupId: Int = 0,
    val grandParentId: Int = 0,
    val parentId: Int = 0,
    val childIds: List<Int> = listOf(),
): Parcelable {
    fun isNotDefault() = this != DEFAULT

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
        val DEFAULT = Category()
    }

    class CategoryCreator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val id = parcel.readInt()
            val name = parcel.readString()
            val kanaName = parcel.readString()
            val imageUrl = parcel.readString()
            val sizeGroupId = parcel.readInt()
            val grandParentId = parcel.readInt()
            val parentId = parcel.readInt()
            // The count comes before the ids; for example, childIds [3, 7] arrives as 2, 3, 7.
            val listSize = parcel.readInt()
            val childIds = mutableListOf<Int>()
            for (i in 0 until listSize) {
                val childId = parcel.readInt()
                childIds.add(childId)
            }

            return Category(
                id = id,
                name = name,
                kanaName = kanaName,
                imageUrl = imageUrl,
                sizeGroupId = sizeGroupId,
                grandParentId = grandParentId,
                parentId = parentId,
                childIds = childIds
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Category>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(name)
            writeString(kanaName)
            writeString(imageUrl)
            writeInt(sizeGroupId)
            writeInt(grandParentId)
            writeInt(parentId)
            writeInt(childIds.size)
            for (childId in childIds) {
                writeInt(childId)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents() = 0
}
