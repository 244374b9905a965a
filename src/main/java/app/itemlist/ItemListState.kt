/*
 * Holds the list screen's items and its first-load, refreshing and error flags as Compose snapshot
 * state, so composables reading them are redrawn on change.
 */
package app.itemlist

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.R2P2Recommends.RecommendItem

class ItemListState {
	val itemsChannel = SnapshotStateList<RecommendItem>()
	/**
	 * items is the same list object as itemsChannel, not a copy.
	 */
	val items: SnapshotStateList<RecommendItem> = itemsChannel

	val isFirstLoad = mutableStateOf(true)
	val isRefreshing = mutableStateOf(false)
	val hasError = mutableStateOf(false)
}
