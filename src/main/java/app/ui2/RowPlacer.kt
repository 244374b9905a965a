/*
 * Places the first child at the origin and the second directly to its right, both top-aligned.
 */
package app.ui2

import androidx.compose.ui.layout.Placeable

class RowPlacer(
    private val first: Placeable,
    private val second: Placeable
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        first.place(0, 0)
        second.place(first.width, 0)
    }
}
