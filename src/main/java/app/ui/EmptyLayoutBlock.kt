/*
 * Placement block for a layout that has no children to position.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class EmptyLayoutBlock : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        // Places nothing
    }
}
