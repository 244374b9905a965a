package app.ui

import androidx.compose.runtime.saveable.SaverScope

/**
 * Saves a SwipeState as only the result of isExpanded().
 */
internal object SaverSaveFunction : (SaverScope, SwipeState) -> Any? {
    override fun invoke(scope: SaverScope, state: SwipeState): Any? = state.isExpanded()
}
