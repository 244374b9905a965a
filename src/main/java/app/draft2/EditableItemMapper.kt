/*
 * Builds an ItemDraft from a mutable EditableItem, turning null strings into empty ones, dropping
 * null image URLs and raising negative ids to 0.
 */
package app.draft2

import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import jp.co.ixralia.fril.model.mutable.EditableItem

object EditableItemMapper {
    /**
     * Ids pass through coerceAtLeast(0), so a categoryId of -1 becomes 0 while 12 stays 12.
     * Condition, shipping and area values are copied unchanged, and feature values are never read,
     * so the draft always starts with an empty list.
     */
    fun fromEditableItem(item: EditableItem): ItemDraft = ItemDraft(
        localDraftId = item.localDraftId ?: "",
        remoteDraftId = item.draftId,
        itemId = ItemId(item.itemId),
        images = item.imageUrls.filterNotNull(),
        title = item.title ?: "",
        description = item.detail ?: "",
        parentCategoryId = item.parentCategoryId.coerceAtLeast(0),
        categoryId = item.categoryId.coerceAtLeast(0),
        sizeId = item.sizeId.coerceAtLeast(0),
        sizeName = item.sizeName ?: "",
        brandId = item.brandId.coerceAtLeast(0),
        informalBrandId = item.informalBrandId.coerceAtLeast(0),
        brandName = item.brandName ?: "",
        condition = item.status,
        featureValues = emptyList(),
        shippingFee = item.carriage,
        shippingMethodId = item.deliveryMethodId,
        shippingTime = item.deliveryDate,
        shippingArea = item.deliveryArea,
        requestRequired = item.isRequestRequired,
        price = item.price,
        catalogCode = item.catalogCode ?: "",
        belongingItemHash = item.belongingItemHash ?: "",
        belongingType = item.belongingType ?: 0,
        fromIchiba = item.fromIchiba ?: 0,
    )
}
