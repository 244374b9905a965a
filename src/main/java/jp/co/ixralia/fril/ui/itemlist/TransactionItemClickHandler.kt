package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.TransactionItemListViewModel
import inquiry.TransactionInquiryClickAction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to dispatchClickAction on the bound activity; NavigateUp closes the screen.
 */
class TransactionItemClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<TransactionInquiryClickAction, Unit> {

    override fun invoke(p0: TransactionInquiryClickAction) {
        val activity = receiver as TransactionItemListActivity
        when (p0) {
            TransactionInquiryClickAction.NavigateUp -> activity.finish()
            is TransactionInquiryClickAction.TransactionItemClicked -> {
                val viewModel = activity.viewModel
                val item = p0.item

                // The event carries the view model's current userInfo, taken at click time.
                val eventParam = TransactionItemListViewModel.Event.OpenInquiry(
                    item.item, item.isSelling, viewModel.userInfo
                )
                viewModel.events.t(eventParam)
            }
        }
    }
}
