/*
 * Loads campaign data for the view model's current item, stores the response and pushes its text,
 * or empty, to the UI state; failures are only logged.
 */
package app.itemdetail.action

import jp.co.ixralia.fril.ui.itemdetail.TelsaNoCampaignViewModel
import logging.Logger

class ItemDetailSellerLoader(private val viewModel: TelsaNoCampaignViewModel) {

    suspend operator fun invoke() {
        val item = viewModel.item ?: return
        viewModel.couponsItemsSuggestionsRepository.load(item.itemId)
            .onSuccess { response ->
                viewModel.campaignMeta = response
                viewModel.uiState.update(response.text.orEmpty())
            }.onFailure {
                Logger.error(it)
            }
    }
}
