/*
 * Builds the initial listing form state from the view model's screen mode and optional draft. It
 * copies draft fields into the text, filter, shipping and price sub-states. Each missing draft
 * value falls back to zero, -1, null, an empty string or true.
 */
package app.listing2

import app.sell.listing.FilterState
import app.sell.listing.ListingFormState
import app.sell.listing.PriceInputState
import app.sell.listing.ShippingInfoState
import app.sell.listing.TextFieldsState
import java.util.UUID

/**
 * Creates initial ListingFormState from the ViewModel's draft data and screen mode.
 */
class ListingStateFactory(private val viewModel: ListingViewModel) : () -> ListingFormState {
    override fun invoke(): ListingFormState {
        val mode = viewModel.screenMode
        val draft = viewModel.itemDraft

        // AddItem and AddItemGuest always get a fresh random id, so a draft loaded in those
        // modes is never reused; other modes keep the draft's id or fall back to an empty string.
        val localDraftId = when (mode) {
            ListingTitleType.AddItem,
            ListingTitleType.AddItemGuest,
            -> UUID.randomUUID().toString()
            else -> draft?.localDraftId ?: ""
        }

        val title = draft?.title.orEmpty()
        val description = draft?.description.orEmpty()
        val textFields = TextFieldsState(
            title = title,
            description = description,
        )

        val parentId = draft?.parentCategoryId ?: 0
        val catId = draft?.categoryId ?: 0
        val sizeId = draft?.sizeId ?: 0
        val sizeName = draft?.sizeName.orEmpty()
        // && binds tighter than ||. With a draft, sizeId 5 gives true, 19999 gives false, and 0
        // gives true only when sizeName is non-empty; with no draft the result is always false.
        val hasSizeSelection = draft != null && (sizeId != 0 && sizeId != 19999 || sizeId == 0 && sizeName.isNotEmpty())
        val filterState = FilterState(
            parentCategoryId = parentId,
            categoryId = catId,
            hasSize = hasSizeSelection,
            sizeId = sizeId,
            sizeName = sizeName,
            brandId = draft?.brandId ?: 0,
            informalBrandId = draft?.informalBrandId ?: 0,
            brandName = draft?.brandName.orEmpty(),
            brandStatus = false,
            itemStatus = draft?.condition,
            features = draft?.featureValues.orEmpty(),
        )

        // Without a draft or a shipping method id, paymentMethodId is -1 rather than 0.
        val shippingInfo = ShippingInfoState(
            paymentMethodId = draft?.shippingMethodId ?: -1,
            shippingFee = draft?.shippingFee,
            shippingTime = draft?.shippingTime,
            shippingArea = draft?.shippingArea,
        )

        // hasShipping defaults to true when the draft or its requestRequired is null. priceText
        // stays empty for a null, zero or negative price; a price of 1500 becomes "1500".
        return ListingFormState(
            screenMode = mode,
            localDraftId = localDraftId,
            remoteDraftId = (draft?.remoteDraftId ?: 0L).toLong(),
            itemId = draft?.itemId ?: 0L,
            textFields = textFields,
            filterState = filterState,
            shippingInfo = shippingInfo,
            hasShipping = draft?.requestRequired ?: true,
            priceInput = PriceInputState(priceText = draft?.price?.takeIf { it > 0 }?.toString().orEmpty()),
        )
    }
}
