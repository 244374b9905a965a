package jp.co.ixralia.fril.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.EdgeShadowNode

internal data class ScrollStateHorizontalEdgeDividerElement(
    private val state: ScrollState,
    private val color: Color,
) : ModifierNodeElement<EdgeShadowNode>() {

    // True once the content has been scrolled away from its start.
    private val drawTop: Boolean
        get() = state.value > 0

    // True while more content remains past the end of the viewport.
    private val drawBottom: Boolean
        get() = state.value < state.maxValue

    /**
     * References let the node read the scroll position at draw time instead of a value captured
     * here.
     */
    override fun create(): EdgeShadowNode {
        return EdgeShadowNode(
            drawTop = this::drawTop,
            drawBottom = this::drawBottom,
            color = color,
        )
    }

    override fun update(node: EdgeShadowNode) {
        node.update(
            drawTop = this::drawTop,
            drawBottom = this::drawBottom,
            color = color,
        )
    }
}
