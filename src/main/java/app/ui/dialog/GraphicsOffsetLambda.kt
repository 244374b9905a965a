/*
 * Shifts a graphics layer vertically by a Dp state, converted to pixels with the layer's own
 * density.
 */
package app.ui.dialog

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class GraphicsOffsetLambda(private val offsetState: State<Dp>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            translationY = offsetState.value.toPx()
        }
    }
}
