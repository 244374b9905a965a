/*
 * Places measured pages in a horizontal row, one page-width apart relative to the pager's current
 * page, optionally mirrored; the widest and tallest children set the page size and the layout
 * height.
 */
package app.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.util.fastMap
import kotlin.math.roundToInt

class PageMeasurePolicy(
    private val pager: PagerState,
    private val reverse: Boolean
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A zero minimum width lets a page be narrower than the pager.
        val pageConstraints = constraints.copy(minWidth = 0)

        val placeables = measurables.fastMap { it.measure(pageConstraints) }
        val indices = measurables.fastMap {
            (it.parentData as? PageDataModifier
                ?: error("No PageData for measurable $it")).index
        }

        var maxWidth = 0
        var maxHeight = 0
        for (p in placeables) {
            if (p.width > maxWidth) maxWidth = p.width
            if (p.height > maxHeight) maxHeight = p.height
        }

        // Written during measurement, before placement runs.
        pager.pageSizeState.intValue = maxWidth

        val layoutWidth = constraints.constrainWidth(maxWidth)
        // Centers the row; for example, maxWidth 300 under a minimum width of 400 gives
        // layoutWidth 400 and xOffset 50.
        val xOffset = (layoutWidth - maxWidth) / 2

        return layout(layoutWidth, maxHeight) {
            // The scroll position split into whole pages and the pixels past them.
            val intOffset = pager.pageIndexState.value.toInt()
            val floatOffset = pager.offsetFraction.value - intOffset * maxWidth

            for (i in placeables.indices) {
                val placeable = placeables[i]

                // For example, xOffset 0, maxWidth 300, page 2, intOffset 1 and floatOffset 50
                // give 0 + 300 - 50 = 250.
                val rawX = xOffset +
                        (indices[i] - intOffset) * maxWidth -
                        floatOffset
                var xPos = rawX.roundToInt()

                // Mirrors within the layout; with layoutWidth 300 and width 300, xPos 250 becomes
                // -250.
                if (reverse) xPos = layoutWidth - xPos - placeable.width

                placeable.place(xPos, 0)
            }
        }
    }
}
