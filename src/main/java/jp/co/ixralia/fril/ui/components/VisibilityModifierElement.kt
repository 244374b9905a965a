/*
 * Carries one visibility flag into a MeasureModifierNode as its needsRemeasure value, on create
 * and on every update.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.MeasureModifierNode

internal data class VisibilityModifierElement(private val visible: Boolean) : ModifierNodeElement<MeasureModifierNode>() {
    override fun create() = MeasureModifierNode().apply { needsRemeasure = visible }

    override fun update(node: MeasureModifierNode) {
        node.needsRemeasure = visible
    }
}
