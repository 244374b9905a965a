package app.listing2

import G0.I1_2
import O1.b_2
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayer(
    private val scaleState: I1_2<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Interpolates by the state value, so 0 gives 85 percent size and 1 gives full size.
        val scale = b_2.b(0.85f, 1.0f, scaleState.value)
        graphicsLayer.h(scale)
        graphicsLayer.f(scale)
        // Uses its own range, 0.6 at value 0 up to 1.0.
        graphicsLayer.g(b_2.b(0.6f, 1.0f, scaleState.value))
    }
}
