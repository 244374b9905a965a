/*
 * Runs multi-size selection: its UI state is kept in the SavedStateHandle, size groups load once
 * on creation, and each user action is handed to a fresh action object built with this view model.
 */
package app.sizegroup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.createDropOldestFlow
import app.itemdetail.CategoryDataSource
import app.itemdetail.Size
import kotlinx.coroutines.launch

@OptIn(SavedStateHandleSaveableApi::class)
class SelectMultipleSizesViewModel(
    categorySizeRepository: CategoryDataSource,
    savedStateHandle: SavedStateHandle
) : BaseSizeViewModel<SelectMultipleSizesUiStateImpl>(categorySizeRepository, savedStateHandle) {
    /**
     * On first creation the selection comes from the "selected_size_ids" entry or is empty, with
     * selection disabled; once a saved state exists, SAVER's restore is used instead.
     */
    internal val uiStateImpl: SelectMultipleSizesUiStateImpl by savedStateHandle.saveable(
        saver = SelectMultipleSizesUiStateImpl.SAVER
    ) { SelectMultipleSizesUiStateImpl(savedStateHandle.get<List<Int>>("selected_size_ids") ?: emptyList()) }
    override val uiState: SelectMultipleSizesUiStateImpl get() = uiStateImpl
    val eventFlow = createDropOldestFlow<SelectMultipleSizesUiEvent>()

    init {
        // Runs in viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadSizeGroups()
        }
    }

    suspend fun loadSizeGroups() = SelectSizeGroupTask(this).run()

    fun onReloadWhenError() = ReloadSizesFunction(this).invoke()

    fun onSelectAllClick() = SelectCurrentSizeAction(this).invoke()

    fun onSizeCheckedChange(size: Size, checked: Boolean) = ToggleSizeAction(this).invoke(size, checked)

    fun onClearButtonClick() = ClearSelectionAction(this).invoke()

    fun onEnterButtonClick() = ConfirmSelectionAction(this).invoke()
}
