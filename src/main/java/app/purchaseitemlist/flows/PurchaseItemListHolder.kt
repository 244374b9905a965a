package app.purchaseitemlist.flows

import app.orders.ui.LoadFlags
import app.orders.ui.PageAction
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListViewModel
import purchase.paging.PurchaseItemPagingInfo

/**
 * Holds a reference to the view model and turns the screen's page actions into its loads.
 */
class PurchaseItemListHolder(
    val viewModel: PurchaseItemListViewModel,
) {
    fun onLoad(action: PageAction) {
        when (action) {
            is PageAction.Load -> viewModel.loadPage(action.page, action.inital)
            // A refresh asks for the first page again; the list is replaced when it arrives.
            is PageAction.Refresh -> {
                val state = viewModel.tabStates[action.page.num].loadState
                viewModel.pageRequests[action.page.num] = PurchaseItemPagingInfo(null, null)
                state.intValue = state.intValue or LoadFlags.REFRESHING.num
                viewModel.loadPage(action.page, false)
            }
        }
    }
}
