/*
 * Layer block that sets alpha to 1 minus the state's value, so progress 0 is opaque and progress 1
 * is invisible.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class PlacementAlphaLambda(
    private val alphaState: State<*>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = 1 - (alphaState.value as Number).toFloat()
    }
}
