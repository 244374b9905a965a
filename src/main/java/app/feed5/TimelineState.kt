/*
 * Holds the timeline screen's Compose snapshot state, which the view model writes and the UI
 * reads. A change to any field, or to the item list, triggers recomposition. The load state is
 * private and reached only through its getter and setter.
 */
package app.feed5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.listing.Banner.AdminBanner
import app.listing.Timeline.Item

class TimelineState {
    /**
     * Null means no load has started yet. TimelineViewModel.onResume uses this to start the
     * first-page load exactly once.
     */
    private val loadState: MutableState<LoadState2?> = mutableStateOf(null)
    val banner: MutableState<AdminBanner?> = mutableStateOf<AdminBanner?>(null)
    val items: SnapshotStateList<Item> = SnapshotStateList()
    val hasNextPage: MutableState<Boolean> = mutableStateOf(false)
    val hasNewArrival: MutableState<Boolean> = mutableStateOf(false)
    val pending: MutableState<Boolean> = mutableStateOf(false)

    val canLoadNextPage: Boolean
        get() = hasNextPage.value

    val newArrivalAvailable: Boolean
        get() = hasNewArrival.value

    fun getLoadState(): LoadState2? = loadState.value

    fun setLoadState(state: LoadState2?) {
        loadState.value = state
    }
}
