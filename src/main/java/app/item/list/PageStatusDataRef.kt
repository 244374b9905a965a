package app.item.list

import sell.SellStatus

// Function reference of arity 1
internal class PageStatusDataRef(private val receiver: LikedItemsViewModel) : Function1<SellStatus, Any> {
    /**
     * Indexes pageStates by enum ordinal, so pageStates must hold one entry per SellStatus in
     * declaration order.
     */
    override fun invoke(type: SellStatus): Any {
        return receiver.pageStates[type.ordinal].uiState
    }
}
