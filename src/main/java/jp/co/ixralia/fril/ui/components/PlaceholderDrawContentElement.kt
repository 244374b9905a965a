/*
 * Singleton element that creates a bare MeasureNode; having no parameters, update has nothing to
 * copy.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.MeasureNode

internal data object PlaceholderDrawContentElement : ModifierNodeElement<MeasureNode>() {

    override fun create() = MeasureNode()

    override fun update(node: MeasureNode) {}
}
