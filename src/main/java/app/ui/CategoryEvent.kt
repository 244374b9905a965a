package app.ui

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.layout.Placeable

class CategoryEvent(
    private val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Places the child at offset 0,0 on its own offscreen layer, so the shimmer band drawn
        // SrcAtop covers only the child's pixels.
        with(scope) {
            placeable.placeRelativeWithLayer(0, 0) { compositingStrategy = CompositingStrategy.Offscreen }
        }
    }
}
