/*
 * Builds selling-fee parameters from the selected brand and category id. It tracks one
 * ExhibitConfirmEvent with that fee and note in the add, edit and both draft screen modes.
 */
package app.listing2

import Zg.CoroutineScope
import analytics.ExhibitConfirmEvent

class SellerEventEmitter(private val viewModel: ListingViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        // A brand id that is not numeric is sent as 0.
        val brandId = viewModel.uiState.brandState.selected().brand.value.id.toIntOrNull() ?: 0
        val categoryId = viewModel.uiState.categoryId
        val sellerParams = viewModel.ga4ParamsGenerator.generate(brandId, categoryId)

        when (viewModel.screenMode) {
            ListingTitleType.AddItem, ListingTitleType.EditItem -> {
                viewModel.ga4Tracker.trackEvent(
                    ExhibitConfirmEvent(
                        fee = sellerParams.sellingFee,
                        sellingFeeNote = sellerParams.note
                    )
                )
            }
            // Drafts send the same event as adding or editing, built from the same parameters.
            ListingTitleType.EditLocalDraft, ListingTitleType.EditRemoteDraft -> {
                viewModel.ga4Tracker.trackEvent(
                    ExhibitConfirmEvent(
                        fee = sellerParams.sellingFee,
                        sellingFeeNote = sellerParams.note
                    )
                )
            }
        }
    }
}
