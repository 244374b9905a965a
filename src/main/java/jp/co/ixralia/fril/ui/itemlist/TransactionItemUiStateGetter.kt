package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.TransactionItemListViewModel
import inquiry.TransactionInquiryTab
import app.ui.help.TransactionInquiryUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to getUiState; it reads the state at the tab's ordinal, so tabUiStates must
 * follow the enum order.
 */
class TransactionItemUiStateGetter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<TransactionInquiryTab, TransactionInquiryUiState> {

    override fun invoke(p0: TransactionInquiryTab): TransactionInquiryUiState {
        val viewModel = receiver as TransactionItemListViewModel
        return viewModel.tabUiStates[p0.ordinal]
    }
}
