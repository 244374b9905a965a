/*
 * A parent data modifier that tags its child with index 0 and a vertical alignment for the parent
 * layout to read.
 */
package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data class GroupIdModifier(
    val align: Alignment.Vertical
) : ParentDataModifier {

    /**
     * Reuses a ValueHolder set by an outer modifier and only overwrites index and anchor;
     * otherwise it starts a new one.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = (parentData as? ValueHolder ?: ValueHolder()).apply {
        index = 0
        anchor = align
    }

    override fun toString(): String = "GroupIdModifier(id=0, align=$align)"
}
