/*
 * Places measured children left to right on one line, starting at the margin and stepping by the
 * slot stride. When centered is set, the start x is shifted so the children sit in the middle of
 * the width.
 */
package app.outlet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class RowPlacement(
    private val centered: Boolean,
    private val width: Int,
    private val startOffset: Ref.IntRef,
    private val spacing: Int,
    private val measurables: List<Measurable>,
    private val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        var x = startOffset.element
        if (centered) {
            val contentWidth = measurables.size * spacing
            // For example, with width 360, offset 12, stride 116 and two children, the content is
            // 232 wide and x = (360+12-232)/2 = 70. The children then span 70 to 290, which leaves
            // 70 on each side.
            x = (width + startOffset.element - contentWidth) / 2
        }
        for (placeable in placeables) {
            // placeRelative mirrors x in right-to-left layouts.
            with(layout) { placeable.placeRelative(x, 0) }
            x += spacing
        }
    }
}
