/*
 * Measures one child unchanged and, while placing it, works out where the child's anchor sits
 * against the scroll viewport. It packs two Ints into one Long and writes that into the shared
 * ReorderState's offsetRange. The axis used follows the state's orientation.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import jp.co.ixralia.fril.ui.components.LocalMinInt
import jp.co.ixralia.fril.ui.components.minInt

/**
 * Layout node that reports where its child's scroll anchor line sits in the scroll viewport,
 * writing the result into the state's offsetRange.
 */
class AnchorModifierNode(
    var state: ReorderState<*>
) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child gets the incoming constraints as they are, and this node takes the child's
        // exact size.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            val state = this@AnchorModifierNode.state
            val scrollState = state.scrollState

            // With no scroll state nothing is written, so offsetRange keeps whatever value it last
            // held.
            if (scrollState != null) {
                // A viewport of zero or less means there is nothing measured to compare against,
                // so the packed result is 0L.
                val offset = if (scrollState.viewportSize > 0) {
                    val anchor: Int
                    val size: Int
                    when (this@AnchorModifierNode.state.orientation) {
                        Orientation.Vertical -> {
                            // The anchor is the scroll position minus the child's value for that
                            // alignment line. For example, scroll value 300 and line value 100
                            // give anchor 200.
                            anchor = scrollState.value - placeable[LocalMinInt]
                            size = placeable.height
                        }
                        Orientation.Horizontal -> {
                            anchor = scrollState.value - placeable[minInt]
                            size = placeable.width
                        }
                    }
                    // Packed offset: anchor in the high 32 bits, size - viewport + anchor in the low 32 bits
                    ((size - scrollState.viewportSize + anchor).toLong() and 0xffffffffL) or
                        (anchor.toLong() shl 32)
                } else {
                    0L
                }

                // This is written during placement, so readers of offsetRange see it only after
                // this layout pass.
                state.offsetRange.longValue = offset
            }

            placeable.place(IntOffset.Zero)
        }
    }
}
