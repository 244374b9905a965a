package jp.co.ixralia.fril.ui.itemlist.purchased

import app.itemdetail.Items

/** What the purchased item list screen reports: a tapped item, a chosen tab, the up button. */
sealed interface PurchasedItemListAction {
    data class ItemClick(val item: Items.Item) : PurchasedItemListAction

    /** tabType is the tab's PageType number. */
    data class TabClick(val tabType: Int) : PurchasedItemListAction

    data object RetryClick : PurchasedItemListAction
}
