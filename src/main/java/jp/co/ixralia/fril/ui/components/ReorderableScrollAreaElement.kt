package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.AnchorModifierNode
import app.ui.ReorderState

internal data class ReorderableScrollAreaElement(
    val state: ReorderState<*>,
) : ModifierNodeElement<AnchorModifierNode>() {

    override fun create() = AnchorModifierNode(
        state = state,
    )

    /**
     * Swaps the state on the existing node so a new ReorderState does not force the node to be
     * recreated.
     */
    override fun update(node: AnchorModifierNode) {
        node.state = state
    }
}
