package jp.co.ixralia.fril.ui.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.ScrollIndicatorNode
import app.ui.ScrollbarDrawParams

/**
 * A Modifier element to decorate a lazy list component (like LazyColumn) with
 * a visual indicator of its scrolling position.
 *
 * @param state the state to which this indicator refers
 * @param orientation whether to draw horizontally or vertically
 * @param reverseScrolling whether or not the values in the state are relative
 * to "reverse scrolling".
 * @param thumbColor the colour of the indicator
 */
internal data class LazyListStateScrollbarElement(
    private val state: LazyListState,
    private val orientation: Orientation,
    private val reverseScrolling: Boolean,
    private val thumbColor: Color,
) : ModifierNodeElement<ScrollIndicatorNode>() {
    private fun calculateDrawParams(
        size: Size,
        reverseDirection: Boolean,
        vanishAfterDelay: Boolean,
    ): ScrollbarDrawParams? {
        val layoutInfo = state.layoutInfo
        // Visible length of the list in pixels, excluding nothing beyond the start and end
        // offsets.
        val extent = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset

        val totalExtentPx = layoutInfo.visibleItemsInfo.fold(0) { acc, item ->
            acc + item.size
        }

        // Returns null when the whole list fits, so no thumb is drawn; any unseen item or overflow
        // of the visible items shows one.
        return if (
            layoutInfo.visibleItemsInfo.size < layoutInfo.totalItemsCount ||
            totalExtentPx > extent
        ) {
            // Guards the division; with no visible items the average is zero and the thumb offset
            // is zero.
            val averageExtentPx = if (layoutInfo.visibleItemsInfo.isEmpty()) {
                0f
            } else {
                totalExtentPx.toFloat() / layoutInfo.visibleItemsInfo.size
            }

            // Guess the full extent of the entire list
            val fullExtentPx =
                averageExtentPx * layoutInfo.totalItemsCount +
                        layoutInfo.beforeContentPadding + layoutInfo.afterContentPadding

            val relativeSize = when (orientation) {
                Orientation.Horizontal -> size.width
                Orientation.Vertical -> size.height
            }

            // With a 1000 px viewport and a 5000 px estimate, the thumb spans a fifth of the
            // track.
            val extentRatio = extent / fullExtentPx
            val thumbLength = extentRatio * relativeSize
            val thumbOffset = when {
                layoutInfo.visibleItemsInfo.isEmpty() -> 0f
                else -> {
                    val firstItem = layoutInfo.visibleItemsInfo.first()

                    // Offset = approximate position of item itself + approximate position
                    // relative to that item
                    val offsetRatio =
                        (averageExtentPx * firstItem.index - firstItem.offset) / fullExtentPx
                    offsetRatio * relativeSize
                }
            }

            ScrollbarDrawParams(
                thumbLength = thumbLength,
                thumbOffset = thumbOffset,
                reverseDirection = reverseDirection,
                atEnd = vanishAfterDelay,
            )
        } else null
    }

    /**
     * The function reference is stored so draw parameters are recomputed from the live state on
     * every draw.
     */
    override fun create(): ScrollIndicatorNode {
        return ScrollIndicatorNode(
            orientation = orientation,
            reverseScrolling = reverseScrolling,
            thumbColor = thumbColor,
            diffParams = this::calculateDrawParams,
        )
    }

    override fun update(node: ScrollIndicatorNode) {
        node.update(
            orientation = orientation,
            reverseScrolling = reverseScrolling,
            thumbColor = thumbColor,
            diffParams = this::calculateDrawParams,
        )
    }
}
