/*
 * Suspend reference to refreshPage called with an explicit continuation. It returns the result
 * directly, or the suspension marker when refreshPage suspends.
 */
package app.item.list

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import sell.SellStatus

// Suspend function reference of arity 1
internal class RefreshPageRef(private val receiver: LikedItemsViewModel) : Function2<SellStatus, Continuation<Unit>, Any?> {
    override fun invoke(pageType: SellStatus, continuation: Continuation<Unit>): Any? {
        return receiver::refreshPage.startCoroutineUninterceptedOrReturn(pageType, continuation)
    }
}
