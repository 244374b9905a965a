/*
 * Provides the measure policy for one row of at most spanCount equal-width children separated by a
 * fixed spacing. It converts the spacing to pixels and shrinks it when spanCount + 1 gaps would
 * not fit the width. Every child is then measured at the same exact width, and the row is as wide
 * as maxWidth and as tall as its tallest child. Placement is handed to RowPlacement, along with
 * the margin and the per-slot stride.
 */
package app.outlet

import logging.Logger
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

class PickupBrandRowLayout(
    private val spacing: Dp,
    private val spanCount: Int,
    private val centered: Boolean
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // check throws IllegalStateException when there are more children than slots.
        check(measurables.size <= spanCount)
        val maxWidth = constraints.maxWidth
        // The margin is held in an IntRef, and that same ref is passed to RowPlacement as its
        // start offset.
        val marginPx = Ref.IntRef()
        marginPx.element = spacing.toPx().toInt()
        // For example, with maxWidth 300, spanCount 4 and 80px spacing, 5*80 = 400 exceeds 300, so
        // the error is logged and the margin drops to 300/5 = 60.
        if (marginPx.element * (spanCount + 1) > maxWidth) {
            val message = "PickupBrandRow measured with maxWidth=$maxWidth, spanCount=$spanCount, marginPx=${marginPx.element}"
            Logger.error(RuntimeException(message))
            // Shrink the margin so that spanCount + 1 margins fit into the width
            marginPx.element = maxWidth / (spanCount + 1)

        }
        // unitWidth is the stride of one slot, margin plus child. For example, with maxWidth 360,
        // spanCount 3 and margin 12, the stride is (360-12)/3 = 116 and each child is 104 wide.
        // The slots then start at 12, 128 and 244, which leaves a 12px margin at the end.
        val unitWidth = (maxWidth - marginPx.element) / spanCount
        val maxUnitWidth = unitWidth - marginPx.element
        // Setting both minWidth and maxWidth forces every child to exactly maxUnitWidth, while the
        // height constraints pass through unchanged.
        val childConstraints = constraints.copy(minWidth = maxUnitWidth, maxWidth = maxUnitWidth)
        val placeables = ArrayList<Placeable>(measurables.size)
        measurables.forEach {
            placeables.add(it.measure(childConstraints))
        }
        // The fold keeps the tallest placeable and keeps the earlier one on a tie. With no
        // children it yields null, which gives a height of 0.
        val maxHeightChild =
            placeables.fold<Placeable, Placeable?>(null) { r, l ->
                if (r == null) {
                    l
                } else {
                    if (r.height < l.height) l else r
                }
            }
        val mainAxisSize = maxWidth
        val crossAxisSize = maxHeightChild?.height ?: 0

        return layout(mainAxisSize, crossAxisSize,
            placementBlock = RowPlacement(centered, maxWidth, marginPx, unitWidth, measurables, placeables)
        )
    }


}
