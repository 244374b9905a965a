/*
 * Builds scrollbar draw parameters on demand. Each call reads the indicator node's current layout
 * direction and size states, folds the direction into the flags, and passes them to the mapper.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.LayoutDirection

// Wrapper to pass dynamic property values (sizes and directionality) to the mapper
internal class ScrollModeSupplier(
    val state: ScrollIndicatorNode,
    val orientation: Orientation,
    val reverseScrolling: Boolean,
    val mapper: (Size, Boolean, Boolean) -> ScrollbarDrawParams
) : () -> ScrollbarDrawParams {
    override fun invoke(): ScrollbarDrawParams {
        val isLtr = state.layoutDirection.value == LayoutDirection.Ltr
        // A horizontal axis in RTL flips the reverse flag, so reverseScrolling false becomes true.
        val reverseDirection = if (orientation == Orientation.Horizontal && !isLtr) {
            !reverseScrolling
        } else {
            reverseScrolling
        }
        // A vertical axis passes the real LTR flag. A horizontal axis always passes true, because
        // RTL is already folded into reverseDirection.
        val isLtr2 = if (orientation == Orientation.Vertical) isLtr else true
        // The size is read from state on each call, so the mapper always gets the latest measured
        // size.
        val composeState = state.currentSize
        val value = composeState.value

        return mapper.invoke(
            value,
            reverseDirection,
            isLtr2
        )
    }
}
