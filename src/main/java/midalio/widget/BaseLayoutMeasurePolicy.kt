package midalio.widget

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * A MeasurePolicy of a [Layout] that places children of a [MidalioWidget] in a column.
 * Children layoutId represents their role. Layout algorithm uses this info to place children properly.
 */
internal object BaseLayoutMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        // Only the first child tagged "base" counts; with none, baseWidth falls back to the full
        // max width.
        val baseMeasurable = measurables.find { it.layoutId == "base" }

        // Asked with height 0, the base child's narrowest width sets the column width; it is
        // capped at maxWidth, e.g. 240 in 360 gives offset 60.
        val baseLayoutWidth = baseMeasurable?.minIntrinsicWidth(0)
        val width = constraints.maxWidth
        val baseWidth = if (baseLayoutWidth != null && baseLayoutWidth < width) {
            baseLayoutWidth
        } else {
            width
        }

        // Horizontal offset that centres children narrower than the layout.
        val baseLayoutOffsetX = (constraints.maxWidth - baseWidth) / 2

        // Untagged children fill the width; tagged ones are at least as wide as the base child.
        val placeables = measurables.map { measurable ->
            if (measurable.layoutId == null) {
                // Untagged children are forced to the full max width, so they are never offset
                // when placed.
                measurable.measure(
                    constraints.copy(
                        minWidth = constraints.maxWidth
                    )
                )
            } else {
                measurable.measure(
                    constraints.copy(
                        minWidth = baseWidth
                    )
                )
            }
        }
        // Height is the plain sum of children with no spacing and is not clamped to
        // constraints.maxHeight.
        val elementsHeight = placeables.sumOf { it.height }

        return layout(
            width = constraints.maxWidth,
            height = elementsHeight,
        ) {
            var accY = 0
            for (placeable in placeables) {
                // Anything narrower than the layout shifts by the base offset, even if its width
                // differs from baseWidth.
                val placeableOffsetX = if (placeable.width < constraints.maxWidth) baseLayoutOffsetX else 0
                placeable.place(x = placeableOffsetX, y = accY)
                accY += placeable.height
            }
        }
    }
}
