/*
 * Places its one measured child at the top-left corner, with no offset or layer.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class PlaceableLayout(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
        }
    }
}
