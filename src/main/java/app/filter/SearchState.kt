/*
 * Holds the observable state of the search panel in Compose snapshot containers, so composables
 * reading these flags or lists recompose when they change; showSearchOverlay passes one instance
 * on to SearchPanelContent.
 */
package app.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.JalleLix2
import app.ui.SnackbarHelper

class SearchState {
    val isExpanded: MutableState<Boolean> = mutableStateOf(false)
    val isSearching: MutableState<Boolean> = mutableStateOf(false)
    val snackbarHelper: SnackbarHelper = SnackbarHelper()
    val filterConditions: SnapshotStateList<FilterCondition> = SnapshotStateList()
    val filters: SnapshotStateList<JalleLix2> = SnapshotStateList()
    val history: SnapshotStateList<SectionData> = SnapshotStateList()
}
