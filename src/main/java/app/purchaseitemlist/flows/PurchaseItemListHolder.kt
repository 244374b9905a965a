package app.purchaseitemlist.flows

import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListViewModel

/**
 * Holds a reference to the view model and adds no behaviour of its own.
 */
internal class PurchaseItemListHolder(
    val viewModel: PurchaseItemListViewModel,
)
