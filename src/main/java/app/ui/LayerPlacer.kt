/*
 * Sets the graphics layer's vertical translation to the SwipeState's current offset value each
 * time the layer block runs.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class LayerPlacer(val owner: SwipeState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.translationY = owner.offset.value
    }
}
