/*
 * Compose modifier element holding a shimmer width fraction and a center color for a ShimmerNode.
 * A new node is built with no arguments and then set up through its two mutable properties; update
 * writes the same two properties on a reused node whenever the hand-written equals reports a
 * change in either value.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.ShimmerNode

internal class DrawShimmerElement(
    private val shimmerWidthFraction: Float,
    private val centerColor: Color,
) : ModifierNodeElement<ShimmerNode>() {

    override fun create(): ShimmerNode {
        val node = ShimmerNode()
        node.centerColor = centerColor
        node.shimmerWidthFraction = shimmerWidthFraction
        return node
    }

    override fun update(node: ShimmerNode) {
        node.shimmerWidthFraction = shimmerWidthFraction
        node.centerColor = centerColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawShimmerElement) return false
        if (centerColor != other.centerColor) return false
        return shimmerWidthFraction.compareTo(other.shimmerWidthFraction) == 0
    }

    /**
     * Combines the same two fields that equals compares, so elements that are equal also hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = centerColor.hashCode()
        result = 31 * result + shimmerWidthFraction.hashCode()
        return result
    }

    override fun toString(): String =
        "DrawShimmerElement(centerColor=$centerColor, shimmerWidthFraction=$shimmerWidthFraction)"
}
