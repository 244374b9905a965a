/*
 * Holds the item-status filter selection: a checkable set of statuses plus an all-selected flag,
 * with a count derived from the set and a Saver that round-trips both.
 */
package app.search2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import app.common.CheckableSet
import app.common.checkableSetOf
import app.listing4.ItemStatus

class ItemConditionState(
    initialChecked: Collection<ItemStatus> = emptySet(),
    isAllSelected: Boolean = false
) {
    val checkedItems: CheckableSet<ItemStatus> = checkableSetOf(initialChecked)

    // Recomputed whenever the checked items change.
    val conditionCount: State<Int> = derivedStateOf { checkedItems.count() }
    val isAllSelected: MutableState<Boolean> = mutableStateOf(isAllSelected)

    /** Unchecks every condition; like a toggle, it marks the choice changed. */
    fun onClearButtonClick() {
        checkedItems.clear()
        // After clearing, the flag is forced to true, whatever it held before.
        isAllSelected.value = true
    }

    companion object {
        /**
         * Pairs the list saver and restorer, which must agree on element order.
         */
        val SAVER = Saver(
            save = ConditionSelectionSaver,
            restore = ConditionSelectionRestorer
        )
    }
}
