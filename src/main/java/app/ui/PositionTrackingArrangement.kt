/*
 * Wraps another horizontal arrangement and hands positioning and spacing to it. After each arrange
 * pass it publishes every item's start and end, packed into a LongArray, on the reorder state.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class PositionTrackingArrangement(
    private val arrangement: Arrangement.Horizontal,
    private val state: ReorderState<*>
) : Arrangement.Horizontal {

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        arrangement.run { arrange(totalSize, sizes, layoutDirection, outPositions) }

        // Each entry holds the item's start in the high 32 bits and its end in the low 32 bits.
        val offsets = LongArray(sizes.size) { index ->
            val offset = outPositions[index]
            val size = sizes[index]

            (offset.toLong() shl Int.SIZE_BITS) or ((offset + size).toLong() and 0xffffffffL)
        }

        state.itemSizes.value = offsets
    }

    override val spacing: Dp get() = arrangement.spacing
}
