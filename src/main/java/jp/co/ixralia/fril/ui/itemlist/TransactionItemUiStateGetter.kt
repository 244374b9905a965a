package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.SellInquiryViewModel
import app.ui.help.TransactionInquiryUiState
import app.ui.help.TransactionTab

/**
 * Reads the state at the tab's ordinal, so inquiryState must follow the enum order.
 */
class TransactionItemUiStateGetter(
    private val viewModel: SellInquiryViewModel,
) : (TransactionTab) -> TransactionInquiryUiState {

    override fun invoke(tab: TransactionTab): TransactionInquiryUiState =
        viewModel.inquiryState[tab.ordinal]
}
