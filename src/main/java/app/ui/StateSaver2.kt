/*
 * Saver function that stores a DismissState as its anchored state's current value alone, without
 * using the scope.
 */
package app.ui

import androidx.compose.runtime.saveable.SaverScope

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class StateSaver2 : (SaverScope, DismissState) -> Any? {
    override fun invoke(path: SaverScope, state: DismissState): Any {
        return state.anchoredState.currentValue
    }

}
