/*
 * Shifts the child sideways by animated progress times its width, so 0.5 × 200 px gives 100;
 * placeRelative mirrors this in right-to-left layouts.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class PlaceLayoutLambda(private val placeable: Placeable, private val scrollState: ScrollbarNode) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        val offset = (this.scrollState.progressAnimatable.value.toFloat() * this.placeable.width).roundToInt()
        with(layout) { placeable.placeRelative(offset, 0) }
    }
}
