/*
 * Listens for edit events while the activity's lifecycle is at least the given state and, when a
 * transaction closes, refreshes the tab that lists the item. It looks for the item's id in the
 * view model's per-tab item lists, then scrolls both tabs to the top, resets that tab's page
 * request, load state and badge, and asks the view model for a fresh first page. Other event
 * types, and closed transactions for items in neither list, are ignored.
 */
package app.purchaseitemlist.flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import editevents.EditEvent
import kotlinx.coroutines.flow.SharedFlow
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListActivity
import app.orders.ui.LoadFlags
import app.orders.ui.PageType
import purchase.paging.PurchaseItemPagingInfo

internal class LifecycleStateCollector(
    private val activity: PurchaseItemListActivity,
    private val lifecycleState: Lifecycle.State,
    private val stateFlow: SharedFlow<EditEvent>,
    private val eventActivity: PurchaseItemListActivity,
) {
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(lifecycleState) {
            stateFlow.collect {
                if (it is EditEvent.TransactionClosed) {
                    val viewModel = eventActivity.viewModel
                    val itemId = it.itemId
                    var found = false
                    // This default is used only when found is true, and then the loop has set it;
                    // PURCHASING is checked first, so an item in both lists refreshes that tab.
                    var itemTab = PageType.PURCHASING
                    val tabTypes = listOf(
                        PageType.PURCHASING,
                        PageType.PURCHASED
                    )
                    for (tabType in tabTypes) {
                        // itemLists is indexed by each tab's num, so it needs an entry for both
                        // tab numbers.
                        if (viewModel.itemLists[tabType.num].any { item -> item.itemId == itemId }) {
                            found = true
                            itemTab = tabType
                            break
                        }
                    }

                    // The item is listed: scroll both tabs to the top and reload its tab from the first page
                    if (found) {
                        // Each scroll runs in its own coroutine on the view model's scope, so
                        // collection doesn't wait on it and the scroll isn't cancelled when this
                        // collector stops.
                        viewModel.viewModelScope.launch {
                            viewModel.tabStates[PageType.PURCHASING.num].scrollDelegate.scrollToItem(0)
                        }
                        viewModel.viewModelScope.launch {
                            viewModel.tabStates[PageType.PURCHASED.num].scrollDelegate.scrollToItem(0)
                        }
                        viewModel.pageRequests[itemTab.num] =
                            PurchaseItemPagingInfo(null, null)
                        viewModel.tabStates[itemTab.num].run {
                            // The load state is set to INITIAL alone, dropping any other flags,
                            // and the badge stays null until a page callback reports a new total.
                            loadState.intValue = LoadFlags.INITIAL.num
                            badgeCount.value = null
                        }
                        viewModel.loadPage(
                            itemTab,
                            true
                        )
                    }
                }
            }
        }
    }
}
