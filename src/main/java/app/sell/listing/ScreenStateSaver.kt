/*
 * Captures a ListingFormState as a SavedState snapshot by copying the text, flags, ids and choices
 * of each nested state. It is the save half paired with ScreenStateRestorer, which reads the same
 * saved fields back into new nested state objects. Category ids come from FilterState's unpacking
 * getters, and feature values go through getFeatureEntries, so features not in the current
 * category's list are left out once that list is known.
 */
package app.sell.listing

import androidx.compose.runtime.saveable.SaverScope

/**
 * As an extension on SaverScope it matches the save lambda shape of a Compose Saver.
 */
fun SaverScope.saveScreenState(state: ListingFormState): ListingFormState.SavedState {
    // Several saved names differ from their sources, for example isFreeShipping is stored as
    // categoryHighlighted and isEnabled as requestRequired, and the restorer must map them back
    // the same way.
    return ListingFormState.SavedState(
        // Metadata
        localDraftId = state.localDraftId,
        remoteDraftId = state.remoteId,
        itemId = state.itemId,

        // Images
        imagePaths = state.images.items,

        // Autofill
        autofillResult = state.getSelection(),

        // Item info
        itemName = state.textFields.nameState.text,
        itemNameHighlighted = state.textFields.nameState.isHighlighted,
        itemNameErrorType = state.textFields.nameState.errorType,
        itemDescription = state.textFields.descriptionState
            .text,
        itemDescriptionHighlighted = state.textFields.descriptionState
            .isHighlighted,
        itemDescriptionErrorType = state.textFields.descriptionState
            .errorType,

        hideHashTagsPromotion = state.textFields.hideHashTagsPromotion,

        parentCategoryId = state.itemInfo.parentCategoryId,
        categoryId = state.itemInfo.categoryId,
        categoryHighlighted = state.itemInfo.isFreeShipping,
        sizeSelectable = state.itemInfo.isFeatureShown,
        sizeId = state.itemInfo.sizeId,
        sizeName = state.itemInfo.sizeName,

        brandId = state.itemInfo.brandId,
        informalBrandId = state.itemInfo.informalBrandId,
        brandName = state.itemInfo.brandName,
        brandHighlighted = state.itemInfo.isSortFlag,

        condition = state.itemInfo.sortOrder,
        categoryFeatureValues = state.itemInfo.getFeatureEntries(),

        // Shipping info
        shippingFee = state.shippingInfo.shippingFee,
        shippingMethodId = state.shippingInfo.shippingMethodId,
        shippingMethodName = state.shippingInfo.shippingMethodName,
        shippingTime = state.shippingInfo.shippingTime,
        shippingArea = state.shippingInfo.shippingArea,

        requestRequired = state.isEnabled,

        // Price
        price = state.price.priceState.price.text,
        priceHighlighted = state.price.priceState.isHighlighted,
        priceErrorType = state.price.priceState.errorType,

        // Category select dialog
        isSelectCategoryDialogVisible = state.dialogs.isSelectCategoryDialogVisible,

        // Item feature input dialog
        editItemFeatureDialogFieldId = state.dialogs.editItemFeatureDialogFieldId,
    )
}
