/*
 * Function object that calls load(true) on the receiver's page state at the given SellStatus
 * ordinal.
 */
package app.item.list

import sell.SellStatus

// Function reference of arity 1
internal class MarkPageLoadedRef(private val receiver: LikedItemsViewModel) : Function1<SellStatus, Unit> {
    override fun invoke(type: SellStatus) {
        receiver.pageStates[type.ordinal].load(true)
    }
}
