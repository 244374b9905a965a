package app.listing2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics and placement blocks, selected by kind.
class SemanticsLayoutLambda(val kind: Int) : Function1<Any, Unit> {
    /**
     * Only casts the argument, so a receiver of the wrong type for the kind fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> p1 as SemanticsPropertyReceiver
            else -> p1 as Placeable.PlacementScope
        }
    }
}
