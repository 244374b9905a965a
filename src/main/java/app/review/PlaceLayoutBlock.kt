/*
 * Placement step for the review layout: the text goes at the origin, and a measured toggle goes
 * directly below it.
 */
package app.review

import layout.Placeable
import unit.Constraints

class PlaceLayoutBlock(
    val textMeasurable: Placeable,
    val toggleMeasurable: Placeable?,
    constraints: Constraints
) : Function1<Placeable.PlacementScope, Unit> {
    val constraints: Constraints
    override fun invoke(layout: Placeable.PlacementScope) {
        Placeable.PlacementScope.place2(layout, this.textMeasurable, 0, 0)
        // The toggle is right-aligned: with maxWidth 400 and toggle width 120 it starts at x 280.
        this.toggleMeasurable?.let { toggle ->
            Placeable.PlacementScope.place2(
                layout,
                toggle,
                this.constraints.maxWidth - toggle.width,
                this.textMeasurable.height
            )
        }
    }

    init {
        this.constraints = constraints
    }
}
