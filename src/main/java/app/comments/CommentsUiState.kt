/*
 * Holds the snapshot-backed state that the comments composables read, so writing any holder
 * recomposes its readers.
 */
package app.comments

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.listing4.ItemHistory

class CommentsUiState {
    val emptyState: MutableState<Boolean> = mutableStateOf(false)
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val comments: SnapshotStateList<ItemHistory> = SnapshotStateList()
    val selectedIndex: MutableIntState = mutableIntStateOf(0)
    val selectedId: MutableState<Int?> = mutableStateOf<Int?>(null)

    /**
     * These are read-only delegates, so any change must be made by writing loadingState or
     * emptyState.
     */
    val isLoading: Boolean by loadingState
    val isEmpty: Boolean by emptyState
}
