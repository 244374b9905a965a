package app.ui.dialog

import androidx.compose.runtime.saveable.SaverScope

/**
 * Flattens the state into one IntArray so it fits a saved-state bundle; ListOrderRestorer reads
 * the same layout back.
 */
class ListOrderSaver : (SaverScope, OrderSettingState) -> IntArray {
    // index 0 holds the isCustomOrder flag, the rest the ordinals of the current order
    override fun invoke(saverScope: SaverScope, state: OrderSettingState): IntArray =
        IntArray(state.sortOrder.size + 1) { i ->
            if (i == 0) {
                if (state.isCustomOrder.value) 1 else 0
            } else {
                // Shifted by one because slot 0 is the flag, e.g. flag 1 plus order [2, 0] saves
                // as [1, 2, 0].
                state.sortOrder[i - 1].ordinal
            }
        }
}
