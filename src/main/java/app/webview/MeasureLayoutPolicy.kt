/*
 * Layout modifier that measures its single child at exactly the largest incoming size, reports
 * that size, and picks the placement block from the holder's status.
 */
package app.webview

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MeasureLayoutPolicy(
    val holder: WebViewState,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    // Measures the child at the full available size and leaves it unplaced while in the error state
    override fun invoke(
        layout: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // For example, incoming constraints of 0..1080 by 0..1920 measure the child at exactly
        // 1080 by 1920, and the layout reports that same size.
        val placeable =
            measurable.measure(
                Constraints.fixed(
                    constraints.maxWidth,
                    constraints.maxHeight,
                ),
            )
        return when (holder.getStatus()) {
            // In Error the full size is still reported but nothing is placed, so the space the
            // content takes does not change when the overlay appears.
            EntrySetView.Error -> {
                layout.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = EmptyLayoutBlock(),
                )
            }

            else -> {
                layout.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = PlaceChildBlock(placeable),
                )
            }
        }
    }
}
