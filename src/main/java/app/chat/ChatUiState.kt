/*
 * Holds the observable state the chat screen reads: a snapshot list of items, a status card state
 * and a loading mode, each tracked by Compose so that changes cause recomposition.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.SearchResultItem

class ChatUiState {

    val items = SnapshotStateList<SearchResultItem>()
    var status: CardState
        get() = _status.value
        set(value) { _status.value = value }
    /**
     * Status starts as None, which the banner shows as not loaded.
     */
    private val _status: MutableState<CardState> = mutableStateOf(CardState.None)
    /**
     * Drives which screen variant is shown; starts at LoadingStatus.None.
     */
    val mode: MutableState<LoadingStatus> = mutableStateOf(LoadingStatus.None)

    fun setPageStatus(status: LoadingStatus) {
        mode.value = status
    }

}
