/*
 * Compose modifier element carrying visibility, color, shape, rect and a text flag into a
 * ShapeBackgroundNode; its data-class equality over all five values decides when Compose calls
 * update.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.ShapeBackgroundNode

internal data class PlaceholderElement(
    val visible: Boolean,
    val color: Color,
    val shape: Shape,
    val rect: Rect,
    val isText: Boolean,
) : ModifierNodeElement<ShapeBackgroundNode>() {

    override fun create() = ShapeBackgroundNode(
        visible = visible,
        color = color,
        shape = shape,
        rect = rect,
        useBaseline = isText,
    )

    override fun update(node: ShapeBackgroundNode) {
        // Visibility goes into the node's visibilityFlow value rather than a plain property;
        // isText lands in useBaseline, as in create.
        node.visibilityFlow.value = visible
        node.color = color
        node.shape = shape
        node.rect = rect
        node.useBaseline = isText
    }
}
