package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * Receiver of an [AppBarLayout]'s content: gives each child its scroll behaviour and puts
 * children into one overlapping slot, aligned within it.
 */
interface ModifierFactory {
    fun withScrollBehavior(modifier: Modifier, scrollBehavior: ScrollBehavior): Modifier

    fun drawBackground(alignment: Alignment.Vertical): Modifier
}

/** Parent data that tells [FlowMeasurePolicy] how its child moves; the slot set by [GroupIdModifier] stays. */
internal data class ScrollBehaviorModifier(val behavior: ScrollBehavior) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any =
        (parentData as? ValueHolder ?: ValueHolder()).apply { layout = behavior }
}
