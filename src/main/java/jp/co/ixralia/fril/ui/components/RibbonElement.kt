/*
 * Compose modifier element carrying a ribbon's text, text color and size, ribbon color and size
 * and vertical padding into a TextLayoutNode; data-class equality over these six values decides
 * when Compose calls update instead of leaving the node as it is.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import app.ui.TextLayoutNode

internal data class RibbonElement(
    val text: String,
    val textColor: Color,
    val textSize: TextUnit,
    val ribbonColor: Color,
    val ribbonSize: DpSize,
    val verticalPadding: Dp,
) : ModifierNodeElement<TextLayoutNode>() {

    override fun create() = TextLayoutNode(
        text = text,
        textColor = textColor,
        textSize = textSize,
        ribbonColor = ribbonColor,
        ribbonSize = ribbonSize,
        verticalPadding = verticalPadding,
    )

    override fun update(node: TextLayoutNode) {
        // Passes all six values at once, matching create, so a reused node ends up with the same
        // inputs a fresh one would get.
        node.update(
            text = text,
            textColor = textColor,
            textSize = textSize,
            ribbonColor = ribbonColor,
            ribbonSize = ribbonSize,
            verticalPadding = verticalPadding,
        )
    }
}
