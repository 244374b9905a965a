/*
 * Fades a graphics layer with the pager's offset: alpha is 1 at offset 0 and reaches 0 at offset
 * ±0.5.
 */
package app.home.tabs

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

internal class AlphaPlacement(private val position: TimelinePagePosition) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(placementScope: GraphicsLayerScope) {
        placementScope.alpha = 1.0f - abs(position.offsetFraction) * 2.0f
    }
}
