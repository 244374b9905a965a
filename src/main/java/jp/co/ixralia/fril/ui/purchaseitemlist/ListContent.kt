/*
 * Reads each tab's item list and tab state from the holder's view model by PageType number. It
 * passes them to PurchaseScreen together with a load callback bound to the holder and a throttled
 * action callback bound to the activity.
 */
package jp.co.ixralia.fril.ui.purchaseitemlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common2.throttleFunction1
import app.purchaseitemlist.flows.PurchaseItemListHolder
import app.orders.ui.PageType
import app.orders.ui.PurchaseScreen

/**
 * Shows the purchasing and purchased item lists, with loading handled by the holder
 * and user actions dispatched to the activity.
 */
@Composable
fun ListContent(
    holder: PurchaseItemListHolder,
    activity: PurchaseItemListActivity,
) {
    val viewModel = holder.viewModel
    val purchasingItems = viewModel.itemLists[PageType.PURCHASING.num]
    val purchasingTabState = viewModel.tabStates[PageType.PURCHASING.num]
    val purchasedItems = viewModel.itemLists[PageType.PURCHASED.num]
    val purchasedTabState = viewModel.tabStates[PageType.PURCHASED.num]

    // remember is keyed on holder and activity, so the same function references survive
    // recomposition until either object changes.
    val onLoad = remember(holder) { holder::onLoad }
    val onAction = remember(activity) { activity::dispatchActions }
    PurchaseScreen(
        purchasingItems = purchasingItems,
        purchasingTabState = purchasingTabState,
        purchasedItems = purchasedItems,
        purchasedTabState = purchasedTabState,
        onLoad = onLoad,
        onAction = throttleFunction1(onAction),
    )
}
