/*
 * Holds the order dialog's state: the stored order, the working order the user edits, a
 * custom-order flag and a derived changed flag, with a saver for process restore.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateList
import mylist.model.SectionType

class OrderSettingState(isCustomOrder: Boolean = false) {
    // order as stored in the preferences
    val sortOrderState: MutableState<List<SectionType>> = mutableStateOf(emptyList())

    // Current ordering list
    val sortOrder = SnapshotStateList<SectionType>()

    /**
     * Recomputed only when the snapshot state that ListChangeChecker reads changes, and cached
     * between reads.
     */
    val changedState: State<Boolean> = derivedStateOf(ListChangeChecker(this))

    val isChanged: Boolean
        get() = changedState.value

    val isCustomOrder: MutableState<Boolean> = mutableStateOf(isCustomOrder)

    companion object {
        // Only the flag and sortOrder are saved, so sortOrderState comes back empty after a
        // restore and must be refilled from the store.
        @JvmField
        val saver = Saver<OrderSettingState, IntArray>(
                save = ListOrderSaver(),
                restore = ListOrderRestorer()
        )
    }
}
