/*
 * Computes a horizontal position from offset.a and width, then passes it with the placeable and
 * margin to the placement scope.
 */
package app.search.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlacementLambda(
    private val placeable: Placeable,
    private val offset: M1.o_2,
    private val width: Int,
    private val margin: Int,
) : (PlacementScope) -> Unit {

    override fun invoke(scope: PlacementScope)
    {
        // For example, offset.a of 300 and width 120 give x of 180.
        val x =
            offset.a - width

        scope.d(
            placeable,
            x,
            margin,
        )
    }
}
