/*
 * Turns each emitted pager position into a TransactionType for onTabChanged: 0 is All, 1 Sell, 2
 * Purchase.
 */
package app.ui.history

import app.items3.TransactionType
import kotlinx.coroutines.flow.FlowCollector

// Maps a pager position to its review category.
class PositionCollector<T>(val onTabChanged: (TransactionType) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // value must be a Number, or the cast throws; toInt truncates, and anything outside 0..2
        // throws IllegalArgumentException.
        val position = (value as Number).toInt()
        onTabChanged.invoke(when (position) {
            0 -> TransactionType.All
            1 -> TransactionType.Sell
            2 -> TransactionType.Purchase
            else -> throw IllegalArgumentException("Unexpected position is passed.")
        })
    }
}
