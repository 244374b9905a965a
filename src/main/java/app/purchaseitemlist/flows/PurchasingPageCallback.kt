/*
 * Shows the purchasing tab's total item count as its badge once a page is ready; a total of zero
 * sets the badge to null.
 */
package app.purchaseitemlist.flows

import app.orders.ui.PageType
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListViewModel
import purchase.paging.PurchaseItemsLoader

internal class PurchasingPageCallback(
    val viewModel: PurchaseItemListViewModel,
) : PurchaseItemsLoader.PageCallback {
    override suspend fun onPageReady(totalCount: Int) {
        viewModel.tabStates[PageType.PURCHASING.num].badgeCount.value =
            if (totalCount == 0) null else totalCount
    }
}
