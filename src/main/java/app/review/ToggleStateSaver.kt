/*
 * Saves a ToggleState as a pair, expanded first and visible second, the order ToggleStateRestore
 * reads.
 */
package app.review

import androidx.compose.runtime.saveable.SaverScope
import kotlin.Pair

class ToggleStateSaver : Function2<SaverScope, ToggleState, Pair<Boolean, Boolean>> {
    override fun invoke(saverScope: SaverScope, state: ToggleState): Pair<Boolean, Boolean> {

        return state.getExpanded() to state.visible.value
    }
}
