package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Delegates to the wrapped arrangement, then records each item's span in the ReorderState.
 */
class TrackingArrangement(
    private val arrangement: Arrangement.Vertical,
    private val state: ReorderState<*>
) : Arrangement.Vertical {
    override val spacing: Dp
        get() = arrangement.spacing
    override fun Density.arrange(
        maxFilterBarHeight: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        with(arrangement) {
            arrange(maxFilterBarHeight, sizes, outPositions)
        }
        // Each entry packs the start position in the high 32 bits and the end position in the low 32 bits
        state.itemSizes.value = sizes.mapIndexed { index, sizeCluster ->
            val offsetValue = outPositions[index]
            // The end position is start plus size. For example, start 100 and size 40 give 140,
            // stored as (100 shl 32) or 140.
            val size = sizeCluster + offsetValue
            // Masking to 32 bits keeps a negative end from sign-extending over the start in the
            // high bits.
            val sizeAsLong = size.toLong() and 0xFFFF_FFFFL
            val offsetAsLong = offsetValue.toLong() shl 32
            offsetAsLong or sizeAsLong
        }.toLongArray()
    }
}
