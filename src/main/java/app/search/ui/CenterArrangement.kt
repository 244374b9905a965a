package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class CenterArrangement(
    private val centered: Boolean
) : Arrangement.Vertical {
    override val spacing: Dp
        get() = smallSpacing

    // All children but the last are stacked from the start. When `centered` is true, the last child
    // goes to the middle of the space left after the others and the expand button.
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        // Each child but the last is placed at the running sum of the sizes before it; the fold
        // returns their total height. For sizes [40, 30, 50], outPositions gets 0 and 40, and
        // consumedSize is 70.
        val consumedSize = sizes.dropLast(1).foldIndexed(0) { index, acc, size ->
            outPositions[index] = acc
            acc + size
        }
        // An empty sizes array leaves outPositions untouched.
        sizes.lastOrNull()?.let { lastChildSize ->
            outPositions[sizes.lastIndex] = if (!centered) {
                consumedSize
            } else {
                // Example: totalSize 300, consumedSize 70, last child 50, expand button 30 px
                // gives 70 + (150 / 2) = 145. The maxOf keeps it from moving above the stacked
                // children when space runs out.
                consumedSize + maxOf(0, (totalSize - consumedSize - lastChildSize - expandButtonSize.roundToPx()) / 2)
            }
        }
    }
}
