package app.item.list

import sell.ItemSoldStatus

// Function reference of arity 1
internal class PageStatusDataRef(private val receiver: LikedItemsViewModel) : Function1<ItemSoldStatus, Any> {
    /**
     * Indexes pageStates by enum ordinal, so pageStates must hold one entry per ItemSoldStatus in
     * declaration order.
     */
    override fun invoke(type: ItemSoldStatus): Any {
        return receiver.pageStates[type.ordinal].uiState
    }
}
