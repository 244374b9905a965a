/*
 * Places a measured column during layout, shifting every placeable and the footer down by the
 * owner's animatable value rounded to whole pixels, with the placeables also shifted by topOffset.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEach
import kotlin.math.roundToInt

internal class ColumnPlacer(
    private val owner: PagerController,
    private val placeables: ArrayList<Placeable>,
    private val footer: Placeable,
    private val topOffset: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // With a value of 12.6 and topOffset 40, each placeable lands at y 53 and the footer
            // at y 13.
            val currentStretchOffset = owner.animatable.value.roundToInt()
            placeables.fastForEach { it.place(0, topOffset + currentStretchOffset) }
            footer.place(0, currentStretchOffset)
        }
    }
}
