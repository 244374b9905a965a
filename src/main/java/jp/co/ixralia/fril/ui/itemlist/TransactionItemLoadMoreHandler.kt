package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.TransactionItemListViewModel
import inquiry.TransactionInquiryTab
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to onLoadMore; index 0 is the sell tab's state and index 1 the buy tab's.
 */
class TransactionItemLoadMoreHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<TransactionInquiryTab, Unit> {

    override fun invoke(p0: TransactionInquiryTab) {
        val viewModel = receiver as TransactionItemListViewModel
        val uiStateList = viewModel.tabUiStates
        when (p0) {
            TransactionInquiryTab.IN_PROGRESS_SELL -> {
                // Selling pages by a hasNext flag while buying pages by cursor, so a null cursor
                // means the buy list is finished.
                if (viewModel.sellPaging.hasNext && !uiStateList[0].isLoading) {
                    viewModel.loadMore(p0)
                }
            }

            TransactionInquiryTab.IN_PROGRESS_BUY -> {
                if (viewModel.buyNextCursor != null && !uiStateList[1].isLoading) {
                    viewModel.loadMore(p0)
                }
            }
        }
    }
}
