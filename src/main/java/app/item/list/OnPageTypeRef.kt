package app.item.list

import sell.ItemSoldStatus

// Function reference of arity 1
internal class OnPageTypeRef(private val receiver: LikedItemsViewModel) : Function1<ItemSoldStatus, Unit> {
    override fun invoke(pageType: ItemSoldStatus) {
        // Forwards the chosen tab to selectPage unchanged.
        receiver.selectPage(pageType)
    }
}
