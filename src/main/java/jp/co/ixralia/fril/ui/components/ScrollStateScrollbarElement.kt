/*
 * Supplies a scroll-indicator node driven by a ScrollState. create builds a ScrollIndicatorNode,
 * and update pushes the same orientation, direction and thumb colour into the node Compose keeps.
 * Both pass a reference to calculateDrawParams, which the node calls with its size and touch flags
 * to get the thumb geometry. Data-class equality over the four properties decides whether Compose
 * calls update.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.ScrollIndicatorNode
import app.ui.ScrollbarDrawParams

internal data class ScrollStateScrollbarElement(
    private val state: ScrollState,
    private val orientation: Orientation,
    private val reverseScrolling: Boolean,
    private val thumbColor: Color,
) : ModifierNodeElement<ScrollIndicatorNode>() {

    override fun create(): ScrollIndicatorNode =
        ScrollIndicatorNode(
            orientation = orientation,
            reverseScrolling = reverseScrolling,
            thumbColor = thumbColor,
            diffParams = ::calculateDrawParams,
        )

    override fun update(node: ScrollIndicatorNode) {
        node.update(
            orientation = orientation,
            reverseScrolling = reverseScrolling,
            thumbColor = thumbColor,
            diffParams = ::calculateDrawParams,
        )
    }

    private fun calculateDrawParams(
        size: Size,
        isScrolling: Boolean,
        isPressed: Boolean,
    ): ScrollbarDrawParams? {
        // When the content fits, there is nothing to scroll, so no thumb is drawn.
        if (state.maxValue <= 0) return null

        val trackLength = when (orientation) {
            Orientation.Vertical -> size.height
            Orientation.Horizontal -> size.width
        }
        // The thumb covers the visible share of the whole scrollable length.
        val totalContentLength = state.maxValue + trackLength
        // For example, maxValue 300 on a 600 px track gives a total of 900 and a thumb of 600 /
        // 900 × 600 = 400; at value 150 the offset is 150 / 900 × 600 = 100.
        val thumbLength = (trackLength / totalContentLength * trackLength)
        val thumbOffset = (state.value / totalContentLength * trackLength).toFloat()

        return ScrollbarDrawParams(
            thumbLength = thumbLength,
            thumbOffset = thumbOffset,
            isScrolling,
            isPressed,
        )
    }
}
