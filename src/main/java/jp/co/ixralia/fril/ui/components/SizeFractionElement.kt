/*
 * Carries optional width, max width, height and max height fractions into a FractionalSizeModifier
 * node, with NaN as the default for each. create copies the four values into a fresh node, and
 * update overwrites them on the node Compose keeps. equals and hashCode, written by hand over the
 * same four values, decide whether update runs.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.ui.FractionalSizeModifier

internal class SizeFractionElement(
    private val width: Float = Float.NaN,
    private val maxWidth: Float = Float.NaN,
    private val height: Float = Float.NaN,
    private val maxHeight: Float = Float.NaN,
    inspectorInfo: InspectorInfo.() -> Unit,
) : ModifierNodeElement<FractionalSizeModifier>() {

    override fun create() =
        FractionalSizeModifier().apply {
            widthFraction = width
            maxWidthFraction = maxWidth
            heightFraction = height
            maxHeightFraction = maxHeight
        }

    override fun update(node: FractionalSizeModifier) {
        node.apply {
            widthFraction = width
            maxWidthFraction = maxWidth
            heightFraction = height
            maxHeightFraction = maxHeight
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? SizeFractionElement ?: return false
        return width == otherModifier.width &&
            height == otherModifier.height &&
            maxWidth == otherModifier.maxWidth &&
            maxHeight == otherModifier.maxHeight
    }

    /**
     * Mixes the Float hash codes of the four fractions with the multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + maxHeight.hashCode()
        return result
    }
}
