package app.item.list

import sell.ItemSoldStatus

// Function reference of arity 1
internal class ClearPageRef(private val receiver: LikedItemsViewModel) : Function1<ItemSoldStatus, Unit> {
    override fun invoke(type: ItemSoldStatus) {
        // Passing false to load, as ResetPageRef does; the ordinal indexing rule of
        // PageStatusDataRef applies.
        receiver.pageStates[type.ordinal].load(false)
    }
}
