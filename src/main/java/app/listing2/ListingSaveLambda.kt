/*
 * Prepares the listing screen's state in one pass. When no saved draft exists, it checks the
 * draft, refreshes state and applies brand or catalog data. It then always syncs images, starts
 * background loads and replays the current price through onPriceChanged. The loads run in
 * viewModelScope, so save does not wait for them.
 */
package app.listing2

import androidx.lifecycle.viewModelScope
import app.itemdetail.ListingMethod
import app.messaging.UiString
import app.sell.listing.AutofillResult
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

class ListingSaveLambda(
    private val viewModel: ListingViewModel,
) {
    suspend fun save() {
        // Draft checks and autofill run only when savedDraft2 is null; everything after this block
        // runs in both cases.
        if (viewModel.savedDraft2 == null) {
            val draft = viewModel.itemDraft
            when (viewModel.screenMode) {
                ScreenMode.EditItem,
                ScreenMode.EditLocalDraft,
                ScreenMode.EditRemoteDraft,
                -> if (draft == null) {
                    viewModel.eventChannel.trySend(
                        ListingEvent.ShowError(UiString.StringRes(R.string.technical_difficulties)),
                    )
                    return
                }
                else -> {}
            }
            // A new listing without a draft, or any belonging-list item, refreshes state first.
            if (draft == null || viewModel.isBelongingListItem) {
                viewModel.refreshListingState()
            }

            if (viewModel.isBelongingListItem) {
                viewModel.updateBrandAndCategory()
            } else {
                val item = viewModel.catalogItem
                if (item != null) {
                    val method = viewModel.listingMethod2
                    // Only barcode and Kataban listings may carry a catalog item; any other method
                    // throws out of save.
                    val result = when (method) {
                        ListingMethod.Barcode -> AutofillResult.FromBarcode(item)
                        ListingMethod.Kataban -> AutofillResult.FromKataban(item)
                        else -> throw IllegalStateException("Invalid listing method: $method")
                    }
                    viewModel.uiState.autofillResult.value = result
                    viewModel.applyCatalogItem(item)
                }
            }
        }

        viewModel.syncOriginalImages()

        val shippingInfo = viewModel.uiState.shippingInfo
        viewModel.viewModelScope.launch {
            StatusPollLambda(viewModel).invoke()
        }

        val sourceSlot = shippingInfo.selectedIndex.value
        // -1 means no slot is selected, so no title load starts.
        if (sourceSlot != -1) {
            viewModel.viewModelScope.launch {
                TitleLoadLambda(viewModel, sourceSlot, shippingInfo).invoke()
            }
        }

        if (shippingInfo.shippingArea == null && viewModel.userRegistry.isRegistered()) {
            viewModel.viewModelScope.launch {
                FetchResultLambda(viewModel).invoke()
            }
        }

        viewModel.onPriceChanged(viewModel.uiState.price.value)

        // Only a screen with no saved draft and an empty draft gets a newly built one.
        if (viewModel.savedDraft2 == null && viewModel.isEmptyDraft) {
            val draftPayload = viewModel.buildItemDraft()
            viewModel.setItemDraft(draftPayload)
        }
    }
}
