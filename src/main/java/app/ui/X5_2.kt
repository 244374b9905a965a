package app.ui

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight

object TelsaNoMeasurePolicy : MeasurePolicy {
    /** Gap after each child before the first title/breakdown child (tagged [ItemKey]). */
    private val itemSpacing = PaddingDp

    /**
     * Lays out [measurables] in rows no wider than [maxWidth]. Each entry of [index] holds a
     * child's width in the high and its height in the low 32 bits and is replaced by the
     * child's x and y position packed the same way. The first child always sits at the
     * origin, so index[0] receives the total height instead.
     */
    private fun placeChildren(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        index: LongArray,
        maxWidth: Int,
    ) {
        val size = measurables.size
        var beforePlaceholder = true
        var rowTop = 0
        var rowHeight = 0
        var offset = 0

        repeat(size) { i ->
            val placeable = measurables[i]
            // Width sits in the high 32 bits, height in the low 32; toInt keeps only the low half.
            val currentMainAxisSize = (index[i] shr 32).toInt()
            val currentCrossAxisSize = index[i].toInt()

            // The placeholder child starts a new row
            if (beforePlaceholder) {
                // Identity comparison, so only the exact ItemKey object matches, and only
                // the first one counts.
                val layoutId = (placeable.parentData as? LayoutIdParentData)?.layoutId
                if (layoutId === ItemKey) {
                    // Forcing offset to maxWidth makes the break test below true for any
                    // non-zero-width placeholder, moving it to a fresh row.
                    offset = maxWidth
                    beforePlaceholder = false
                }
            }

            // Break into a new row
            if (i == 0 || offset + currentMainAxisSize > maxWidth) {
                rowTop += rowHeight
                rowHeight = currentCrossAxisSize
                offset = 0
            }

            if (i > 0) {
                // Centre the child on the height of the row's first child
                index[i] = (offset.toLong() shl 32) or
                        (((rowHeight - currentCrossAxisSize) / 2 + rowTop).toLong() and 0xFFFFFFFF)
            }

            // Next item in the row; only children before the placeholder are followed by spacing
            offset += currentMainAxisSize
            // Once the placeholder is seen, children sit flush with no itemSpacing.
            if (beforePlaceholder) {
                offset += with(scope) { itemSpacing.roundToPx() }
            }
        }
        // Record the total height
        index[0] = (rowTop + rowHeight).toLong()
    }


    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Children may measure smaller than the parent's minimum while keeping its maximum.
        val pCons = constraints.copy(
            minWidth = 0,
            minHeight = 0,
        )

        val placeables = ArrayList<Placeable>(measurables.size).apply {
            repeat(measurables.size) { index ->
                add(measurables[index].measure(pCons))
            }
        }

        val index = LongArray(measurables.size).apply {
            repeat(placeables.size) { i ->
                val placeable = placeables[i]
                val beginning =
                    (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFF)
                this[i] = beginning
            }
        }

        placeChildren(
            this,
            measurables,
            index,
            constraints.maxWidth,
        )


        // Reads back the total height stored by placeChildren, not a packed position.
        val totalHeight = index[0].toInt()

        return layout(
            constraints.maxWidth,
            constraints.constrainHeight(totalHeight),
            placementBlock = ChildPlacementBlock(placeables, index),
        )
    }


    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = intrinsicSize(measurables, width)


    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = intrinsicSize(measurables, width)

    private fun IntrinsicMeasureScope.intrinsicSize(
        measurables: List<IntrinsicMeasurable>,
        constraint: Int,
    ): Int {
        val index = LongArray(measurables.size).apply {
            repeat(measurables.size) { i ->
                val intrinsicMeasurable = measurables[i]
                // Widths come from unconstrained max intrinsic width, heights from min intrinsic
                // height at the given width, then rows are built as in measure.
                this[i] =
                    (intrinsicMeasurable.maxIntrinsicWidth(Int.MAX_VALUE).toLong() shl 32) or
                            (intrinsicMeasurable.minIntrinsicHeight(constraint).toLong() and 0xFFFFFFFF)
            }
        }

        placeChildren(
            this,
            measurables,
            index,
            constraint,
        )

        return index[0].toInt()
    }
}
