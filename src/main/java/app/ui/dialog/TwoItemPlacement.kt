package app.ui.dialog

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class TwoItemPlacement(
    val first: Placeable,
    val firstX: Int,
    val height: Int,
    val second: Placeable,
    val constraints: Constraints,
    val itemWidth: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The first item is centered vertically; the second sits at the trailing edge
            first.placeRelative(firstX, (height - first.height) / 2)
            // placeRelative flips both x positions in right-to-left layouts, so the handle moves
            // to the leading side.
            second.placeRelative(constraints.maxWidth - itemWidth, 0)
        }
    }
}
