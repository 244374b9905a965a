/*
 * Places a first child at the top-left and, when there is one, a second child directly beneath it,
 * flush with the right edge of the maximum width.
 */
package app.itemdetail2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ItemLayoutPlacer(
    private val firstPlaceable: Placeable,
    private val secondPlaceable: Placeable?,
    private val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            firstPlaceable.place(0, 0)
            val itemInfo = secondPlaceable ?: return
            val dy = firstPlaceable.height
            // With maxWidth 360, a 100-wide second child and a 48-high first child, the second
            // child lands at (260, 48).
            itemInfo.place(constraints.maxWidth - itemInfo.width, dy)
        }
    }
}
