package app.search.ui

import androidx.compose.ui.layout.Placeable

/** Layout block that places nothing. */
class EmptyLayoutBlock : (Placeable.PlacementScope) -> Unit {
    /**
     * Leaves the scope untouched, so the layout shows no children.
     */
    override fun invoke(scope: Placeable.PlacementScope) = Unit
}
