/*
 * Holds Compose snapshot state for a list of sections: one nullable paging slot per SectionType,
 * the visible sections, a loading flag and an expanded flag. Mutable states are internal to the
 * module, and public getters expose only their current values.
 */
package app.feed4

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemlist.ui.FollowedUsersModel
import app.common2.UiState2
import mylist.model.SectionType

@Stable
class FilterState(isLoading: Boolean = false) {

    /**
     * Filled with one null per SectionType entry, so every slot exists before any data arrives.
     */
    val pagingSlots: SnapshotStateList<UiState2<FollowedUsersModel>?> =
        mutableStateListOf<UiState2<FollowedUsersModel>?>().apply {
            repeat(SectionType.entries.size) {
                add(null)
            }
        }

    internal val itemsState = mutableStateOf<List<SectionType>>(emptyList())
    val items: List<SectionType>
        get() = itemsState.value

    internal val loadingState = mutableStateOf(isLoading)
    val isLoading: Boolean
        get() = loadingState.value

    internal val expandedState = mutableStateOf(false)
    val isExpanded: Boolean
        get() = expandedState.value

    companion object {
        /**
         * Only the loading flag is saved. Restore builds a fresh state, so items, expansion and
         * slots go back to their defaults.
         */
        val SAVER: Saver<FilterState, Boolean> = Saver(
            save = { it.isLoading },
            restore = ::FilterState
        )
    }
}
