/*
 * Loads the size groups for a category from the data source and exposes them through a
 * Compose-backed list state. The category id comes from saved arguments, and loading starts in the
 * constructor. A retry sets the state back to loading before loading again. Clicks are pushed as
 * selection events on eventChannel for the screen to collect.
 */
package app.sizegroup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.createDropOldestFlow
import app.itemdetail.SizeGroup
import app.itemdetail.CategoryDataSource
import logging.Logger
import kotlinx.coroutines.launch

class SizeGroupViewModel(
    categorySizeRepository: CategoryDataSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val repository: CategoryDataSource = categorySizeRepository
    /**
     * A missing id gives 0, which later selects loading all groups.
     */
    val categoryId: Int = savedStateHandle.get<Int>("category_id") ?: 0
    val state: SizeListState = SizeListState()
    val eventChannel = createDropOldestFlow<SizeGroupSelection>()

    init {
        load()
    }

    /** Shows the progress again and reloads the groups after a failed load. */
    fun onReloadWhenError() {
        state.loadState = LoadStatus.Loading
        load()
    }

    fun onSizeGroupClick(sizeGroup: SizeGroup) {
        // trySend does not suspend, and its result is ignored here.
        eventChannel.trySend(SizeGroupSelection.SelectedSizeGroup(sizeGroup))
    }

    private fun load() {
        viewModelScope.launch {
            // Without a category every size group is loaded
            val result = if (categoryId > 0) {
                repository.getSizeGroups(categoryId)
            } else {
                repository.getAllSizeGroups()
            }.map { sizeGroups -> sizeGroups.filter { !it.isHidden } }
            state.loadState = result.fold(
                onSuccess = { sizeGroups ->
                    state.items = sizeGroups
                    LoadStatus.Loaded
                },
                onFailure = { e ->
                    Logger.logError(e)
                    LoadStatus.Error
                },
            )
        }
    }
}
