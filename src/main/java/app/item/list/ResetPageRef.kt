package app.item.list

import sell.ItemSoldStatus

// Function reference of arity 1
internal class ResetPageRef(private val receiver: LikedItemsViewModel) : Function1<ItemSoldStatus, Unit> {
    override fun invoke(type: ItemSoldStatus) {
        // Same call as ClearPageRef: load(false) on the page at this ordinal.
        receiver.pageStates[type.ordinal].load(false)
    }
}
