package app.sizegroup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.createDropOldestFlow
import app.itemdetail.CategorySizeRepository
import app.logging.Logger
import kotlinx.coroutines.launch

class SizeGroupViewModel(
    categorySizeRepository: CategorySizeRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val repository: CategorySizeRepository = categorySizeRepository
    /**
     * A missing argument becomes 0, which selects the all-groups branch below.
     */
    val categoryId: Int = savedStateHandle.get<Int>("category_id") ?: 0
    val state: SizeListState = SizeListState()
    /**
     * Drops the oldest pending selection when full, so emitting never suspends.
     */
    val scope = createDropOldestFlow<SizeGroupSelection>()

    init {
        // Loading starts once per view model, not per composition.
        viewModelScope.launch {
            // Without a category every size group is loaded
            val result = if (categoryId > 0) {
                repository.getSizeGroups(categoryId)
            } else {
                repository.getAllSizeGroups()
            }.map { sizeGroups -> sizeGroups.filter { !it.isExcluded } }
            // Items are set only on success; on failure they keep their previous value.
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
