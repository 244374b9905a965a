/*
 * Places a base placeable at the origin and an optional overlay centered over it. Both layers take
 * their alpha from one shared State.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

class CenteredPlacement(
    val basePlaceable: Placeable, val overlayPlaceable: Placeable?,
    val alphaState: State<Float>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            basePlaceable.placeRelativeWithLayer(0, 0) {
                alpha = alphaState.value
            }
            // The overlay is centered on the base placeable
            overlayPlaceable?.let {
                // The overlay is centered on each axis. A 100-wide base with a 40-wide overlay
                // gives x = 30, and an overlay larger than the base gets a negative offset.
                it.placeRelativeWithLayer(
                    (basePlaceable.width - it.width) / 2, (basePlaceable.height - it.height) / 2,
                ) {
                    alpha = alphaState.value
                }
            }
        }
    }
}
