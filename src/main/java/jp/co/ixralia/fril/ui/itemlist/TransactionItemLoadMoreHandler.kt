package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.SellInquiryViewModel
import app.ui.help.TransactionTab

/**
 * Loads the tab's next page; index 0 is the sell tab's state and index 1 the purchased tab's.
 */
class TransactionItemLoadMoreHandler(
    private val viewModel: SellInquiryViewModel,
) : (TransactionTab) -> Unit {

    override fun invoke(tab: TransactionTab) {
        val uiStateList = viewModel.inquiryState
        when (tab) {
            TransactionTab.SELL -> {
                // Selling pages by a hasNext flag while buying pages by cursor, so a null cursor
                // means the purchased list is finished.
                if (viewModel.sellLoadParams.hasNext && !uiStateList[0].isLoading) {
                    viewModel.loadItems(tab)
                }
            }

            TransactionTab.PURCHASED -> {
                if (viewModel.purchaseState != null && !uiStateList[1].isLoading) {
                    viewModel.loadItems(tab)
                }
            }
        }
    }
}
