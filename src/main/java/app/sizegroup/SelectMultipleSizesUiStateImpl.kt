/*
 * Keeps multi-size selection state: the selected ids in an observable list, a count and an
 * all-selected flag derived from them, and a selection-enabled switch.
 */
package app.sizegroup

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import app.common2.toObservableList

class SelectMultipleSizesUiStateImpl(
    initialSelectedSizeIds: Collection<Int> = emptySet(),
    isSelectionEnabled: Boolean = false,
) : SizeSelectUiStateBase() {
    val selectedCount = derivedStateOf { selectedSizeIds.size }
    val selectedSizeIds = initialSelectedSizeIds.toObservableList()
    /**
     * Compares counts only, so it is true when nothing is loaded and nothing is selected.
     */
    val allSelected = derivedStateOf { selectedSizeIds.size == sizeItems.value.size }
    val isSelectionEnabled = mutableStateOf(isSelectionEnabled)

    companion object {
        // Saves the ids at index 0 and the switch at index 1; restore reads them back by those
        // positions, so both sides must keep this order.
        val SAVER = Saver<SelectMultipleSizesUiStateImpl, List<Any>>(
            save = {
                listOf(it.selectedSizeIds.toList(), it.isSelectionEnabled.value)
            },
            restore = {
                @Suppress("UNCHECKED_CAST")
                SelectMultipleSizesUiStateImpl(
                    initialSelectedSizeIds = it[0] as List<Int>,
                    isSelectionEnabled = it[1] as Boolean
                )
            }
        )
    }
}
