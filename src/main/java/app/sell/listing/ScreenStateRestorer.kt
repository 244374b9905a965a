/*
 * Rebuilds a ListingFormState from the saved snapshot that saveScreenState produces, with the item
 * source supplied by the constructor instead of the saved data. Each nested state is created from
 * its saved initial values, so the saved field names and the constructor parameters must stay
 * paired with those in saveScreenState. Some saved fields carry different names on the filter
 * side: categoryHighlighted feeds free shipping, sizeSelectable feeds the feature-shown flag,
 * brandHighlighted feeds the sort flag and condition feeds the sort order.
 */
package app.sell.listing

import app.listing2.ListingTitleType

/**
 * Implementing the function type lets an instance be passed directly where a restore lambda from
 * SavedState to ListingFormState is expected, such as the restore side of a Compose Saver.
 */
class ScreenStateRestorer(
    private val pricingSource: ListingTitleType,
) : (ListingFormState.SavedState) -> ListingFormState {
    /**
     * Category name is not passed to FilterState, so a restored filter starts with an empty
     * category name until it is set again.
     */
    override fun invoke(savedState: ListingFormState.SavedState): ListingFormState {
        // Feature values are restored into the filter's map, but the list of category features
        // starts empty, so they are returned unfiltered until that list is set.
        return ListingFormState(
            itemSource = pricingSource,
            localDraftId = savedState.localDraftId,
            remoteId = savedState.remoteDraftId,
            itemId = savedState.itemId,
            images = ImagesState(savedState.imagePaths),
            autofillResult = savedState.autofillResult,
            textFields = TextFieldsState(
                initialName = savedState.itemName,
                initialNameHighlighted = savedState.itemNameHighlighted,
                initialNameErrorType = savedState.itemNameErrorType,
                initialDescription = savedState.itemDescription,
                initialDescriptionHighlighted = savedState.itemDescriptionHighlighted,
                initialDescriptionErrorType = savedState.itemDescriptionErrorType,
                initialHideHashTagsPromotion = savedState.hideHashTagsPromotion,
            ),
            itemInfo = FilterState(
                initialParentCategoryId = savedState.parentCategoryId,
                initialCategoryId = savedState.categoryId,
                initialFreeShipping = savedState.categoryHighlighted,
                initialFeatureShown = savedState.sizeSelectable,
                initialSizeId = savedState.sizeId,
                initialSizeName = savedState.sizeName,
                initialBrandId = savedState.brandId,
                initialInformalBrandId = savedState.informalBrandId,
                initialBrandName = savedState.brandName,
                initialSortFlag = savedState.brandHighlighted,
                initialSortOrder = savedState.condition,
                initialCategoryFeatureValues = savedState.categoryFeatureValues,
            ),
            shippingInfo = ShippingInfoState(
                initialShippingFee = savedState.shippingFee,
                initialShippingMethodId = savedState.shippingMethodId,
                initialShippingMethodName = savedState.shippingMethodName,
                initialShippingTime = savedState.shippingTime,
                initialShippingArea = savedState.shippingArea,
            ),
            requestRequired = savedState.requestRequired,
            price = PriceInputState(
                initialPrice = savedState.price,
                initialPriceHighlighted = savedState.priceHighlighted,
                initialPriceErrorType = savedState.priceErrorType,
            ),
            dialogs = DialogState(
                initialEditItemFeatureDialogFieldId = savedState.editItemFeatureDialogFieldId,
                initialSelectCategoryDialogVisible = savedState.isSelectCategoryDialogVisible,
            ),
        )
    }
}
