/*
 * Placement block that puts one placeable at the top-left corner of its parent.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class PlaceAtOrigin(val content: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            content.place(0, 0)
        }
    }
}
