package app.sizegroup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.createDropOldestFlow
import app.itemdetail.CategoryDataSource
import kotlinx.coroutines.launch

@OptIn(SavedStateHandleSaveableApi::class)
class SelectMultipleSizesViewModel(
    categorySizeRepository: CategoryDataSource,
    savedStateHandle: SavedStateHandle
) : BaseSizeViewModel<SelectMultipleSizesUiStateImpl>(categorySizeRepository, savedStateHandle) {
    /**
     * Kept in SavedStateHandle through SAVER, so the selection survives process death.
     */
    private val uiStateImpl by savedStateHandle.saveable(
        SelectMultipleSizesUiStateImpl.SAVER
    ) { SelectMultipleSizesUiStateImpl() }
    override val uiState: SelectMultipleSizesUiStateImpl get() = uiStateImpl
    /**
     * Events go into a drop-oldest flow, so a burst of selections keeps the newest ones.
     */
    val eventFlow = createDropOldestFlow<SizeGroupSelection>()

    init {
        // Loading starts when the view model is created, not when the screen first appears.
        viewModelScope.launch {
            loadSizeGroups()
        }
    }
}
