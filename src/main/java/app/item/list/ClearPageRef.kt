/*
 * Function object that calls load(false) on the receiver's page state at the given SellStatus
 * ordinal.
 */
package app.item.list

import sell.SellStatus

// Function reference of arity 1
internal class ClearPageRef(private val receiver: LikedItemsViewModel) : Function1<SellStatus, Unit> {
    override fun invoke(type: SellStatus) {
        receiver.pageStates[type.ordinal].load(false)
    }
}
