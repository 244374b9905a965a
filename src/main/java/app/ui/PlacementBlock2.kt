package app.ui

import p1.d0_2

class PlacementBlock2(
    val firstPlaceable: d0_2,
    val maxHeight: Int,
    val secondPlaceable: d0_2,
    val startGap: Int,
    val thirdPlaceable: d0_2?,
    val bottomGap: Int
) : (d0_2.a_2) -> Unit {
    override fun invoke(layoutScope: d0_2.a_2) {
        // Centers the first item vertically within the row height; integer division rounds odd
        // leftovers down.
        val firstVertical = (maxHeight - firstPlaceable.b) / 2
        d0_2.a_2.f(
            layoutScope,
            firstPlaceable,
            0,
            firstVertical
        )
        // The second item starts after the first item's width plus the gap.
        val secondX = firstPlaceable.a_5 + startGap
        val secondVertical = (maxHeight - secondPlaceable.b) / 2
        d0_2.a_2.f(
            layoutScope,
            secondPlaceable,
            secondX,
            secondVertical
        )
        thirdPlaceable?.let {
            // The third item lines up with the second item's x and sits below the row, bottomGap
            // lower.
            val thirdX = firstPlaceable.a_5 + startGap
            val thirdY = maxHeight + bottomGap
            d0_2.a_2.f(
                layoutScope,
                it,
                thirdX,
                thirdY
            )
        }
    }
}
