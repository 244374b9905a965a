/*
 * Places a lazy item shifted along the list axis by its current reorder offset, and sets its layer
 * from the drag and pending-move state.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class LazyItemPlacement(private val placeable: Placeable, private val state: ReorderState<*>, private val key: Any) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // A key with no recorded offset stays at 0, and an offset of 12.6f rounds to 13 pixels.
        val offsetValue = this.state.offsetsByKey[this.key]?.roundToInt() ?: 0
        val intOffset = when (this.state.orientation) {
            Orientation.Vertical -> IntOffset(0, offsetValue)
            Orientation.Horizontal -> IntOffset(offsetValue, 0)
        }
        // The dragged item takes its z from itemCountState; any other item gets its position in
        // pendingMoves plus one, so the first pending move gets 1 and an item that isn't listed
        // gets 0, because indexOfFirst returns -1.
        val zIndex = if (this.state.draggingKey.value != this.key) {
            (this.state.pendingMoves.indexOfFirst { it.first == this.key } + 1).toFloat()
        } else {
            this.state.itemCountState.value().toFloat()
        }
        with(scope) { placeable.place(intOffset, zIndex) }
    }
}
