/*
 * Compose modifier element carrying a content description, a liked flag and a shadow flag into a
 * CheckmarkNode. Compose calls create once for a new node, then calls update when a recomposed
 * element compares unequal, so the existing node receives the three values through updateValues
 * instead of being rebuilt.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.CheckmarkNode

internal class DrawLikeIconElement(
    private val contentDescription: String,
    private val liked: Boolean,
    private val withShadow: Boolean,
) : ModifierNodeElement<CheckmarkNode>() {

    override fun create() = CheckmarkNode(
        contentDescription = contentDescription,
        liked = liked,
        withShadow = withShadow,
    )

    override fun update(node: CheckmarkNode) {
        node.updateValues(
            contentDescription = contentDescription,
            liked = liked,
            withShadow = withShadow,
        )
    }

    /**
     * Compares all three fields; leaving one out would let Compose skip update and keep stale
     * values on the node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawLikeIconElement) return false
        if (liked != other.liked) return false
        if (contentDescription != other.contentDescription) return false
        return withShadow == other.withShadow
    }

    override fun hashCode(): Int {
        var result = liked.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + withShadow.hashCode()
        return result
    }

    override fun toString(): String =
        "DrawLikeIconElement(liked=$liked, contentDescription=$contentDescription, withShadow=$withShadow)"
}
