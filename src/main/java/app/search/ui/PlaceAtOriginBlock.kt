package app.search.ui

import androidx.compose.ui.layout.Placeable

/** Layout block that places [placeable] at the origin point. */
class PlaceAtOriginBlock(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Coordinates are relative to the parent layout, so the child sits at its top-left
            // corner.
            placeable.place(0, 0)
        }
    }
}
