/*
 * This placement block puts one placeable at a fixed x offset, bottom-aligned, with a layer set up
 * by LayerPlacer.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

private class PlacementLayout(
    val placeable: Placeable,
    val offset: Int,
    val constraints: Constraints,
    val positionState: SwipeState,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        // Places the placeable against the bottom of the constraints.
        val y = constraints.maxHeight - placeable.height
        with(layout) {
            // With maxHeight 800 and a placeable 200 tall, y is 600.
            placeable.placeWithLayer(offset, y, layerBlock = LayerPlacer(positionState))
        }
    }
}
