/*
 * Places measured items from the bottom up, letting a scroll amount from the controller's
 * animatable push items and be used up as it passes them. Items sharing a parentData index form
 * one group in a single slot: sizes gives slot heights, and positions limits how far scroll shifts
 * each item. Each item is placed in a layer set by its ScrollBehavior, with its index as z-order.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class FlowArrangeLayout(
    val measurePolicy: PagerController,
    val offset: Ref.IntRef,
    val placeables: ArrayList<Pair<Placeable, ValueHolder?>>,
    val sizes: IntArray,
    val positions: IntArray
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val controller = measurePolicy
        var scrollPosition = controller.animatable.floatValue
        var bottom = offset.element
        var currentKey: Int? = null
        // Items are placed from the last one upwards.
        for (index in placeables.lastIndex downTo 0) {
            val (placeable, parentData) = placeables[index]
            val value = parentData?.layout ?: ScrollBehavior.default()
            val itemSize = sizes[index]
            // Only the first item of a key group moves the bottom edge up.
            if (parentData?.index != currentKey || currentKey == null) {
                if (currentKey != null) {
                    // Leaving a group uses up scroll by at most the last placed item's position
                    // limit, clamped so scrollPosition never passes zero.
                    scrollPosition += min(-scrollPosition, positions[index + 1].toFloat())
                }
                bottom -= itemSize
                currentKey = parentData?.index
            }
            var parallaxOffset = 0
            val alignOffset = parentData?.anchor?.align(placeable.height, itemSize) ?: 0
            val clampedScroll = min(-scrollPosition.roundToInt(), positions[index])
            // Scroll beyond the free space under the item in its slot becomes itemScrollOffset,
            // e.g. slot 100, item 60, align 0, clamped scroll 50 gives 50 - 40 = 10.
            val itemScrollOffset = max(clampedScroll - (itemSize - placeable.height - alignOffset), 0)
            if (value is ScrollBehavior.CollapseParallax) {
                parallaxOffset = itemScrollOffset * value.offset
            }
            val y = bottom + alignOffset + clampedScroll - itemScrollOffset + parallaxOffset
            val block: GraphicsLayerScope.() -> Unit =
                PlaceWithLayerBlock(
                    value,
                    parallaxOffset,
                    itemScrollOffset
                )
            with(scope) {
                placeable.placeWithLayer(
                    0,
                    scrollPosition.roundToInt() + y - controller.animatable.floatValue.roundToInt(),
                    index.toFloat(),
                    block
                )
            }
            // An unkeyed, unpinned item uses up scroll up to its own height: scroll -50 past a
            // 30-tall item leaves -20.
            if (currentKey == null && value != ScrollBehavior.Pin) {
                scrollPosition = min(-scrollPosition, placeable.height.toFloat()) + scrollPosition
            }
        }
    }
}
