package app.search2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/** Which side of a titled row keeps its full width when both don't fit. */
enum class TitleWidthMode {
    EnsureTitleWidth,
    EnsureTrailingWidth,
    ProportionalWidths,
}

/**
 * Lays out a titled row's two children, the title and the trailing row, side by side with [weight]
 * between them, the trailing row at the end, both centred vertically.
 */
class RowWidthMeasure(private val weight: Dp, private val widthMode: TitleWidthMode) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val (title, trailing) = measurables
        val width = constraints.maxWidth
        val available = (width - weight.roundToPx()).coerceAtLeast(0)
        val titleWanted = title.maxIntrinsicWidth(constraints.maxHeight)
        val trailingWanted = trailing.maxIntrinsicWidth(constraints.maxHeight)
        val titleWidth = when (widthMode) {
            TitleWidthMode.EnsureTitleWidth -> minOf(titleWanted, available)
            TitleWidthMode.EnsureTrailingWidth -> (available - trailingWanted).coerceIn(0, titleWanted)
            TitleWidthMode.ProportionalWidths ->
                if (titleWanted + trailingWanted <= available) titleWanted
                else available * titleWanted / (titleWanted + trailingWanted).coerceAtLeast(1)
        }
        val titlePlaceable = title.measure(Constraints(maxWidth = titleWidth, maxHeight = constraints.maxHeight))
        val trailingPlaceable = trailing.measure(
            Constraints(maxWidth = (available - titlePlaceable.width).coerceAtLeast(0), maxHeight = constraints.maxHeight),
        )
        val height = maxOf(titlePlaceable.height, trailingPlaceable.height, constraints.minHeight)
        return layout(width, height) {
            titlePlaceable.place(0, (height - titlePlaceable.height) / 2)
            trailingPlaceable.place(width - trailingPlaceable.width, (height - trailingPlaceable.height) / 2)
        }
    }
}
