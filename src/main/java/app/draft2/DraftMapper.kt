/*
 * Converts between the domain ItemDraft and the DraftState message, singly or by list; every
 * public function delegates to two private extensions that copy the fields one by one. Nullable
 * enum fields are written as numeric ids with a fallback when absent (0 for condition and area, -1
 * for fee and time). They are read back through the enums' fromId lookups, or for the area by
 * searching Prefecture.entries. remoteDraftId and itemId are never written, so a round trip leaves
 * them at ItemDraft's defaults.
 */
package app.draft2

import app.itemdetail.CategoryFeature
import app.itemdetail.ItemDraft
import listing.Category
import listing.DraftState
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture

object DraftMapper {

    fun toProto(domain: ItemDraft): DraftState = domain.encodeDraft()

    /**
     * The empty branch gives the same result as map would, and the output keeps the input's order
     * and size.
     */
    fun toProtoList(items: List<ItemDraft>): List<DraftState> =
        if (items.isEmpty()) emptyList() else items.map { it.encodeDraft() }

    fun fromProtoList(proto: List<DraftState>): List<ItemDraft> =
        if (proto.isEmpty()) emptyList() else proto.map { it.decodeDraft() }

    fun fromProto(proto: DraftState): ItemDraft = proto.decodeDraft()

    /**
     * Inside apply the builder is the nearest receiver, so bare names like title would resolve to
     * the builder's own getters; this@encodeDraft points them at the ItemDraft instead.
     */
    private fun ItemDraft.encodeDraft(): DraftState = DraftState.newBuilder().apply {
        setLocalDraftId(this@encodeDraft.localDraftId)
        addAllImages(this@encodeDraft.images)
        setTitle(this@encodeDraft.title)
        setDescription(this@encodeDraft.description)
        setParentCategoryId(this@encodeDraft.parentCategoryId)
        setCategoryId(this@encodeDraft.categoryId)
        setSizeId(this@encodeDraft.sizeId)
        setSizeName(this@encodeDraft.sizeName)
        setBrandId(this@encodeDraft.brandId)
        setInformalBrandId(this@encodeDraft.informalBrandId)
        setBrandName(this@encodeDraft.brandName)
        setConditionId(this@encodeDraft.condition?.getId() ?: 0)
        addAllFeatureValues(this@encodeDraft.featureValues.map {
            Category.newBuilder()
                .setFieldId(it.fieldId)
                .addAllValues(it.values)
                .build()
        })
        // A missing fee or shipping time is written as -1, unlike condition and area, which use 0.
        setShippingFeeId(this@encodeDraft.shippingFee?.getId() ?: -1)
        setShippingMethodId(this@encodeDraft.shippingMethodId)
        setShippingTimeId(this@encodeDraft.shippingTime?.getId() ?: -1)
        setShippingAreaId(this@encodeDraft.shippingArea?.id ?: 0)
        setRequestRequired(this@encodeDraft.requestRequired)
        setPrice(this@encodeDraft.price)
        setCatalogCode(this@encodeDraft.catalogCode)
        setBelongingItemHash(this@encodeDraft.belongingItemHash)
        setBelongingType(this@encodeDraft.belongingType)
        setFromIchiba(this@encodeDraft.fromIchiba)
    }.build()

    /**
     * Repeated fields come back through the generated List getters, and an area id that matches no
     * Prefecture entry decodes to null.
     */
    private fun DraftState.decodeDraft(): ItemDraft = ItemDraft(
        localDraftId = localDraftId,
        images = imagesList,
        title = title,
        description = description,
        parentCategoryId = parentCategoryId,
        categoryId = categoryId,
        sizeId = sizeId,
        sizeName = sizeName,
        brandId = brandId,
        informalBrandId = informalBrandId,
        brandName = brandName,
        condition = ItemStatus.fromId(conditionId),
        featureValues = featureValuesList.map { fv ->
            CategoryFeature.FeatureValue(fieldId = fv.fieldId, values = fv.valuesList)
        },
        shippingFee = Carriage.fromId(shippingFeeId),
        shippingMethodId = shippingMethodId,
        shippingTime = DeliveryDate.fromId(shippingTimeId),
        shippingArea = Prefecture.entries.firstOrNull { it.id == shippingAreaId },
        requestRequired = requestRequired,
        price = price,
        catalogCode = catalogCode,
        belongingItemHash = belongingItemHash,
        belongingType = belongingType,
        fromIchiba = fromIchiba,
    )
}
