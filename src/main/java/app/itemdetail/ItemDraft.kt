/*
 * Holds a listing draft's fields and copies them through an Android Parcel. writeToParcel writes
 * every field in declaration order, and ItemDraftCreator reads them back in that same order, so
 * the two sides must change together. Nullable enums are written as a 0 or 1 presence flag
 * followed by the constant name, and feature values as a count followed by each value's own parcel
 * form. isSameContent compares two drafts while ignoring the three identity fields.
 */
package app.itemdetail

import android.os.Parcel
import android.os.Parcelable
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture

/**
 * Only title, description and price have no default, so a draft can be built from those three
 * alone; shippingMethodId starts at -1 and requestRequired at true.
 */
data class ItemDraft(
    val localDraftId: String = "",
    val remoteDraftId: Long = 0L,
    val itemId: ItemId = ItemId(0L),
    val images: List<String> = emptyList(),
    val title: String,
    val description: String,
    val parentCategoryId: Int = 0,
    val categoryId: Int = 0,
    val sizeId: Int = 0,
    val sizeName: String = "",
    val brandId: Int = 0,
    val informalBrandId: Int = 0,
    val brandName: String = "",
    val condition: ItemStatus? = null,
    val featureValues: List<CategoryFeature.FeatureValue> = emptyList(),
    val shippingFee: Carriage? = null,
    val shippingMethodId: Int = -1,
    val shippingTime: DeliveryDate? = null,
    val shippingArea: Prefecture? = null,
    val requestRequired: Boolean = true,
    val price: Int,
    val catalogCode: String = "",
    val belongingItemHash: String = "",
    val belongingType: Int = 0,
    val fromIchiba: Int = 0
) : Parcelable {

    /**
     * Whether the listing content is the same, whatever draft or item it is saved under.
     */
    fun isSameContent(other: ItemDraft): Boolean =
        copy(localDraftId = other.localDraftId, remoteDraftId = other.remoteDraftId, itemId = other.itemId) == other

    /**
     * No written field carries a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The order of these writes is the parcel format; a field added here must be read at the same
     * position in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(localDraftId)
            writeLong(remoteDraftId)
            writeSerializable(itemId)
            writeStringList(images)
            writeString(title)
            writeString(description)
            writeInt(parentCategoryId)
            writeInt(categoryId)
            writeInt(sizeId)
            writeString(sizeName)
            writeInt(brandId)
            writeInt(informalBrandId)
            writeString(brandName)
            // A 0 means null and nothing follows; otherwise a 1 is followed by the constant name,
            // so renaming an ItemStatus constant makes parcels holding the old name unreadable.
            condition?.let {
                writeInt(1)
                writeString(condition.name)
            } ?: writeInt(0)
            // The count goes first so the reader knows how many values to read; an empty list
            // writes just 0.
            val featureValueSize = featureValues.size
            writeInt(featureValueSize)
            featureValues.forEach { v ->
                v.writeToParcel(this, flags)
            }
            // Uses the same presence-flag-then-name scheme as condition, as do shippingTime and
            // shippingArea below.
            shippingFee?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeInt(shippingMethodId)
            shippingTime?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            shippingArea?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            // Written as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (requestRequired) 1 else 0)
            writeInt(price)
            writeString(catalogCode)
            writeString(belongingItemHash)
            writeInt(belongingType)
            writeInt(fromIchiba)
        }
    }

    class ItemDraftCreator : Parcelable.Creator<ItemDraft> {
        override fun createFromParcel(parcel: Parcel): ItemDraft {
            with(parcel) {
                // The !! assertions rely on writeToParcel having written non-null Strings; a null
                // in this position throws NullPointerException.
                val localDraftId = readString()!!
                val remoteDraftId = readLong()
                // Read by Java serialization to match writeSerializable, then cast back to ItemId.
                val itemId = (readSerializable() as ItemId)
                val images = createStringArrayList()!!
                val title = readString()!!
                val description = readString()!!
                val parentCategoryId = readInt()
                val categoryId = readInt()
                val sizeId = readInt()
                val sizeName = readString()!!
                val brandId = readInt()
                val informalBrandId = readInt()
                val brandName = readString()!!
                // valueOf throws IllegalArgumentException if the stored name matches no ItemStatus
                // constant; a 0 flag skips the name read entirely.
                val condition = if (readInt()==0) null else ItemStatus.valueOf(readString()!!)
                // Presized to the written count; each CREATOR call must consume exactly one
                // value's data, or the fields after the list are misread.
                val featureValues = readInt().let { len->
                    ArrayList<CategoryFeature.FeatureValue>(len).also {
                        repeat(len) { _ ->
                            it.add(
                                CategoryFeature.FeatureValue.CREATOR.createFromParcel(
                                    this
                                )
                            )
                        }
                    }
                }
                val shippingFee = if(readInt()==0)null else Carriage.valueOf(readString()!!)
                val shippingMethodId = readInt()
                val shippingTime = if(readInt()==0)null else DeliveryDate.valueOf(readString()!!)
                val shippingArea = if(readInt()==0)null else Prefecture.valueOf(readString()!!)
                val requestRequired = readInt()!=0
                val price = readInt()
                val catalogCode = readString()!!
                val belongingItemHash = readString()!!
                val belongingType = readInt()
                val fromIchiba = readInt()
                // Named arguments bind each read value to its parameter regardless of the
                // constructor's order.
                return ItemDraft(
                    localDraftId = localDraftId,
                    remoteDraftId = remoteDraftId,
                    itemId = itemId,
                    images = images,
                    title = title,
                    description = description,
                    parentCategoryId = parentCategoryId,
                    categoryId = categoryId,
                    sizeId = sizeId,
                    sizeName = sizeName,
                    brandId = brandId,
                    informalBrandId = informalBrandId,
                    brandName = brandName,
                    condition = condition,
                    featureValues = featureValues,
                    shippingFee = shippingFee,
                    shippingMethodId = shippingMethodId,
                    shippingTime = shippingTime,
                    shippingArea = shippingArea,
                    requestRequired = requestRequired,
                    price = price,
                    catalogCode = catalogCode,
                    belongingItemHash = belongingItemHash,
                    belongingType = belongingType,
                    fromIchiba = fromIchiba
                )
            }
        }
        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<ItemDraft>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDraft> = ItemDraftCreator()

        /** The delivery method the delivery method list always ends with, for a draft that has none. */
        const val DEFAULT_DELIVERY_METHOD_ID = 12
    }
}
