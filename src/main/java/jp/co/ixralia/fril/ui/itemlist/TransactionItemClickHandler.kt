package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.SellInquiryViewModel
import app.ui.help.HelpEvent

/**
 * Click handler bound to the activity; NavigateUp closes the screen.
 */
class TransactionItemClickHandler(
    private val activity: TransactionItemListActivity,
) : (HelpEvent) -> Unit {

    override fun invoke(event: HelpEvent) {
        when (event) {
            HelpEvent.NavigateUp -> activity.finish()
            is HelpEvent.TransactionItemClicked -> {
                val viewModel = activity.viewModel
                val item = event.item

                // The event carries the view model's inquiry group, taken at click time.
                val eventParam = SellInquiryViewModel.UiEvent.OpenInquiry(
                    item.item, item.isSeller, viewModel.inquiryGroup
                )
                viewModel.eventFlow.trySend(eventParam)
            }
        }
    }
}
