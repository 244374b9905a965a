package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

/**
 * The ribbon's node: draws the band and its text over the content's corner (TextOutlineDrawer)
 * and exposes the text to accessibility semantics.
 */
internal class TextLayoutNode(
    var text: String,
    var textColor: Color,
    var textSize: TextUnit,
    var ribbonColor: Color,
    var ribbonSize: DpSize,
    var verticalPadding: Dp,
) : DelegatingNode(), SemanticsModifierNode {
    /**
     * The painter draws through this node so later changes to its colour and size fields are used
     * on the next draw.
     */
    private val painter = delegate(CacheDrawModifierNode(TextOutlineDrawer(this)))

    fun update(
        text: String,
        textColor: Color,
        textSize: TextUnit,
        ribbonColor: Color,
        ribbonSize: DpSize,
        verticalPadding: Dp,
    ) {
        this.text = text
        this.textColor = textColor
        this.textSize = textSize
        this.ribbonColor = ribbonColor
        this.ribbonSize = ribbonSize
        this.verticalPadding = verticalPadding
        painter.invalidateDrawCache()
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        this.text = AnnotatedString(this@TextLayoutNode.text)
    }
}
