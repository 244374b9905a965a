/*
 * Compose modifier element telling an EdgeShadowNode, through two property references, whether a
 * LazyListState has items hidden before or after its viewport. Each reference runs its getter on
 * every call, so the node sees the layout as it is at that moment; the generated data-class
 * equality covers only state and color.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.EdgeShadowNode

internal data class LazyListStateHorizontalEdgeDividerElement(
    private val state: LazyListState,
    private val color: Color,
) : ModifierNodeElement<EdgeShadowNode>() {

    // True while items remain below the end of the viewport.
    private val drawBottom: Boolean
        get() {
            val layoutInfo = state.layoutInfo
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()

            // Example: 20 items, last visible index 19 at offset 900 with size 120, viewport end
            // 1000: the index test fails but 900 + 120 = 1020 > 1000, so a partly clipped last
            // item still counts.
            return if (lastItem == null) {
                false
            } else lastItem.index < layoutInfo.totalItemsCount - 1 ||
                    lastItem.offset + lastItem.size > layoutInfo.viewportEndOffset
        }

    // True while items remain above the start of the viewport.
    private val drawTop: Boolean
        get() {
            val layoutInfo = state.layoutInfo
            val firstItem = layoutInfo.visibleItemsInfo.firstOrNull()

            return if (firstItem == null) {
                false
            } else firstItem.index > 0 || firstItem.offset < layoutInfo.viewportStartOffset
        }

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
