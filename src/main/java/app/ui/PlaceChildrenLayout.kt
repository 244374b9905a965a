/*
 * Placement step for one or two measured children, both placed at the top edge.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

internal class PlaceChildrenLayout(
    private val placeable: Placeable,
    private var secondPlaceable: Placeable?,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(0, 0)
            // If the second child is wider than the first, x goes negative. For example, widths of
            // 200 and 50 give x = 150, while 50 and 80 give x = -30.
            if (secondPlaceable == null) return@invoke
            // Right-align the second child against the first one's width.
            secondPlaceable!!.place(
                x = placeable.width - secondPlaceable!!.width,
                y = 0,
            )
        }
    }
}
