/*
 * Supplies a ScrollbarNode for a PagerSwipeState, with direction, thumb, pressed-thumb and track
 * colours.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.PagerSwipeState
import app.ui.ScrollbarNode
import app.ui.ToggleFlowCollector
import kotlinx.coroutines.launch

internal data class VerticalFastScrollbarElement(private val state: PagerSwipeState, private val reverseScrolling: Boolean, private val thumbColor: Color, private val thumbPressedColor: Color, private val trackColor: Color) :
    ModifierNodeElement<ScrollbarNode>() {
    override fun create() = ScrollbarNode(state, reverseScrolling, thumbColor, thumbPressedColor, trackColor)

    override fun update(node: ScrollbarNode) {
        node.reverseLayout = reverseScrolling
        node.thumbColor = thumbColor
        node.activeThumbColor = thumbPressedColor
        node.trackColor = trackColor
        // Colours and direction are plain fields, but a new state instance needs its collector
        // restarted. The old job is cancelled before the ToggleFlowCollector is launched on the
        // node's scope, so the old job stops before the one for the new state starts.
        if (node.scrollState.value != state) {
            node.scrollState.value = state
            node.scrollJob?.cancel()
            node.scrollJob = node.coroutineScope.launch(block = ToggleFlowCollector(node))
        }
    }
}
