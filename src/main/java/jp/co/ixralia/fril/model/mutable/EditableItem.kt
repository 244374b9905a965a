/*
 * Holds a mutable, serializable listing draft: identifiers, text, category, brand, size, shipping
 * and price fields, with -1 constants as the starting value of the ID fields. Items are copied
 * with clone, which shares every reference except the two Dates, and compared with equals and
 * hashCode, which use the same subset of fields. userId, belongingItemHash, belongingType,
 * fromIchiba, catalogCode and updateAt are left out of equality, so two drafts that differ only in
 * those fields compare equal.
 */
package jp.co.ixralia.fril.model.mutable

import app.itemdetail.ItemId
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.util.Date
import java.util.Objects
import java.util.UUID

class EditableItem : Serializable, Cloneable {

    var itemId = 0L

    var draftId = 0L

    /**
     * A new random UUID is generated for each constructed item, so two fresh items differ in
     * equals unless this value is copied across; clone keeps it, so a clone equals its source.
     */
    var localDraftId = UUID.randomUUID().toString()

    var belongingItemHash: String? = null

    private var userId = 0

    var belongingType: Int? = 0

    var fromIchiba: Int? = 0

    var imageUrls: List<String> = ArrayList()

    var title: String? = null

    var detail: String? = null

    var parentCategoryId = DEFAULT_PARENT_CATEGORY_ID

    var categoryId = DEFAULT_CATEGORY_ID

    var catalogCode: String? = null

    var brandId = DEFAULT_BRAND_ID

    var brandName: String? = null

    var informalBrandId = DEFAULT_INFORMAL_BRAND_ID

    var sizeId = DEFAULT_SIZE_ID

    var sizeName: String? = null

    var status: ItemStatus? = null

    var carriage: Carriage? = null

    var deliveryMethodId = DEFAULT_DELIVERY_METHOD_ID

    var deliveryDate: DeliveryDate? = null

    var deliveryArea: Prefecture? = null

    /**
     * Gson reads and writes this property under the JSON key requestRequired rather than under the
     * Kotlin property name isRequestRequired.
     */
    @b_2("requestRequired")
    var isRequestRequired = DEFAULT_REQUEST_REQUIRED

    var price = 0

    var createAt: Date? = null

    private var updateAt: Date? = null

    public override fun clone(): Any {
        try {
            // Object.clone copies fields shallowly, so imageUrls, status and the other references
            // are shared with the clone; only the two mutable Dates below get their own copies, so
            // changing a date on one item leaves the other unchanged.
            val cloned = super.clone() as EditableItem
            cloned.createAt = if (createAt != null) createAt!!.clone() as Date else null
            cloned.updateAt = if (updateAt != null) updateAt!!.clone() as Date else null
            return cloned
        } catch (e: CloneNotSupportedException) {
            // This is not reached while the class implements Cloneable; the checked exception is
            // only rethrown as an Error.
            throw InternalError(e.toString())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing exact runtime classes makes an object of any other class unequal.
        if (other == null || EditableItem::class.java != other.javaClass) {
            return false
        }

        val that = other as EditableItem

        // Both itemIds are wrapped in ItemId before comparing. status, carriage, deliveryDate and
        // deliveryArea are compared by reference, and every other field is compared with ==.
        return ItemId(itemId) == ItemId(that.itemId) &&
                draftId == that.draftId &&
                parentCategoryId == that.parentCategoryId &&
                categoryId == that.categoryId &&
                brandId == that.brandId &&
                informalBrandId == that.informalBrandId &&
                sizeId == that.sizeId &&
                deliveryMethodId == that.deliveryMethodId &&
                isRequestRequired == that.isRequestRequired &&
                price == that.price &&
                localDraftId == that.localDraftId &&
                imageUrls == that.imageUrls &&
                title == that.title &&
                detail == that.detail &&
                brandName == that.brandName &&
                sizeName == that.sizeName &&
                status === that.status &&
                carriage === that.carriage &&
                deliveryDate === that.deliveryDate &&
                deliveryArea === that.deliveryArea &&
                createAt == that.createAt
    }

    override fun hashCode(): Int {
        // Hashes the same 21 values that equals compares, including the ItemId wrapper, so equal
        // items produce equal hashes.
        return Objects.hash(
            ItemId(itemId),
            draftId,
            localDraftId,
            imageUrls,
            title,
            detail,
            parentCategoryId,
            categoryId,
            brandId,
            brandName,
            informalBrandId,
            sizeId,
            sizeName,
            status,
            carriage,
            deliveryMethodId,
            deliveryDate,
            deliveryArea,
            isRequestRequired,
            price,
            createAt
        )
    }

    companion object {

        private val ERROR = EditableItem()

        /**
         * The value 0 marks a custom brand or size, which is distinct from the -1 defaults below.
         */
        const val CUSTOM_BRAND_ID = 0
        const val CUSTOM_SIZE_ID = 0
        const val DEFAULT_PARENT_CATEGORY_ID = -1
        const val DEFAULT_CATEGORY_ID = -1
        const val DEFAULT_BRAND_ID = -1
        const val DEFAULT_INFORMAL_BRAND_ID = -1
        const val DEFAULT_SIZE_ID = -1
        const val DEFAULT_DELIVERY_METHOD_ID = -1
        private const val DEFAULT_REQUEST_REQUIRED = true
        private const val API_DEFAULT_BRAND_ID = 0
        private const val API_DEFAULT_INFORMAL_BRAND_ID = 0
    }
}
