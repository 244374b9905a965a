package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.TransactionItemListViewModel
import common.wrapClickHandler
import inquiry.TransactionInquiryClickAction
import inquiry.TransactionInquiryScreen
import inquiry.TransactionInquiryTab
import app.ui.help.TransactionInquiryUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable body for the transaction inquiry list, remembering its getter, click and load-more
 * handlers.
 */
class TransactionItemListScreen(
    private val activity: TransactionItemListActivity,
) : Function2<G0.k_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // Only the initial tab is passed, so later tab changes are not fed back through this
            // value.
            val selectedTab = activity.viewModel.initialTab
            val viewModel = activity.viewModel
            composer.K(-894520534)
            val viewModelChanged = composer.k(viewModel)
            var uiStateGetter = composer.f()
            val empty = G0.k_2.a_2.a
            // Each handler is rebuilt only when its receiver instance changes or its slot is
            // empty; distinct group keys keep the cached slots separate.
            if (viewModelChanged || uiStateGetter === empty) {
                uiStateGetter = TransactionItemUiStateGetter(
                    1, viewModel, TransactionItemListViewModel::class.java, "getUiState",
                    "getUiState(Ljp/co/ixralia/fril/ui/help/itemlist/TransactionInquiryTab;)Ljp/co/ixralia/fril/ui/help/itemlist/TransactionInquiryUiState;",
                    0
                )
                composer.C(uiStateGetter)
            }
            composer.B()
            composer.K(-894518582)
            val activityChanged = composer.k(activity)
            var clickReference = composer.f()
            if (activityChanged || clickReference === empty) {
                clickReference = TransactionItemClickHandler(
                    1, activity, TransactionItemListActivity::class.java, "dispatchClickAction",
                    "dispatchClickAction(Ljp/co/ixralia/fril/ui/help/itemlist/TransactionInquiryClickAction;)V", 0
                )
                composer.C(clickReference)
            }
            composer.B()
            // Only the click handler is wrapped; the getter and load-more references are passed as
            // they are.
            val clickHandler = wrapClickHandler(
                0, composer, clickReference as Function1<TransactionInquiryClickAction, Unit>
            )
            val loadMoreViewModel = activity.viewModel
            composer.K(-894516310)
            val loadMoreViewModelChanged = composer.k(loadMoreViewModel)
            var loadMoreHandler = composer.f()
            // Keyed on the view model because this reference is bound to it rather than to the
            // activity.
            if (loadMoreViewModelChanged || loadMoreHandler === empty) {
                loadMoreHandler = TransactionItemLoadMoreHandler(
                    1, loadMoreViewModel, TransactionItemListViewModel::class.java, "onLoadMore",
                    "onLoadMore(Ljp/co/ixralia/fril/ui/help/itemlist/TransactionInquiryTab;)V", 0
                )
                composer.C(loadMoreHandler)
            }
            composer.B()
            TransactionInquiryScreen(
                selectedTab,
                uiStateGetter as Function1<TransactionInquiryTab, TransactionInquiryUiState>,
                clickHandler,
                loadMoreHandler as Function1<TransactionInquiryTab, Unit>,
                null,
                composer,
                0,
            )
        }
    }
}
