/*
 * Fetches the campaigns for one item through the view model's repository. On success it stores
 * them in the view model and dispatches an update action; on failure it only logs.
 */
package app.itemdetail.action

import jp.co.ixralia.fril.ui.itemdetail.TelsaNoCampaignViewModel
import logging.Logger
import model.item.Item

class LoadItemCoroutine(
    private val viewModel: TelsaNoCampaignViewModel,
    private val item: Item,
) {
    suspend operator fun invoke() {
        val viewModel = viewModel
        viewModel.campaignRepository.fetchTelsaNoCampaigns(item.itemId)
            .onSuccess {
                viewModel.updateTelsaNoInfo(it)
                // Dispatched after the update, so observers of the action read the new info.
                viewModel.actions.dispatch(TelsaNoCampaignViewModel.TelsaNoCampaignAction.TelsaNoCampaignUpdate)
            }
            .onFailure(Logger::error)
    }
}
