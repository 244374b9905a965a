/*
 * Places up to three children: the first at x 0 and the second at the first's width plus startGap,
 * both centered vertically within maxHeight, and an optional third under that row at the second's
 * x.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class PlacementBlock2(
    val firstPlaceable: Placeable,
    val maxHeight: Int,
    val secondPlaceable: Placeable,
    val startGap: Int,
    val thirdPlaceable: Placeable?,
    val bottomGap: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope): Unit = with(layoutScope) {
        // For example, maxHeight 40 and height 25 give y 7, because integer division rounds down.
        val firstVertical = (maxHeight - firstPlaceable.height) / 2
        firstPlaceable.place(0, firstVertical)
        val secondX = firstPlaceable.width + startGap
        val secondVertical = (maxHeight - secondPlaceable.height) / 2
        secondPlaceable.place(secondX, secondVertical)
        thirdPlaceable?.let {
            val thirdX = firstPlaceable.width + startGap
            // The third child starts bottomGap below the row height, not below either child.
            val thirdY = maxHeight + bottomGap
            it.place(thirdX, thirdY)
        }
    }
}
