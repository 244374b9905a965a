/*
 * Parent-data modifier that tags a child with an index. A parent layout reading the child's
 * parentData receives this object and can read index from it.
 */
package app.ui

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal class PageDataModifier(
    internal val index: Int,
) : ParentDataModifier {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageDataModifier) return false
        if (index != other.index) return false
        return true
    }

    /**
     * equals and hashCode both depend only on index, so two modifiers with the same index compare
     * equal.
     */
    override fun hashCode(): Int = index.hashCode()

    override fun Density.modifyParentData(parentData: Any?): Any = this@PageDataModifier

    override fun toString(): String = "PageData(index=$index)"
}
