/*
 * Builds a graphicsLayer block that shrinks and fades content as the state value goes from 1 down
 * to 0.
 */
package app.listing2

import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayer(
    private val scaleState: State<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // For example, a value of 0.5 gives scale 0.925 and alpha 0.8, and a value of 0 gives 0.85
        // and 0.6.
        val scale = lerp(0.85f, 1.0f, scaleState.value)
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
        graphicsLayer.alpha = lerp(0.6f, 1.0f, scaleState.value)
    }
}
