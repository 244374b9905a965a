/*
 * Holds the navigation arguments and the current size group shared by size-selection ViewModels;
 * each subclass supplies its own concrete uiState.
 */
package app.sizegroup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.itemdetail.CategoryDataSource
import app.itemdetail.SizeGroup

// Base ViewModel
abstract class BaseSizeViewModel<UiStateImpl: SizeSelectUiStateBase>(
    val categorySizeRepository: CategoryDataSource,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     * Throws if size_group_id is missing; a missing size_type_index becomes 0.
     */
    val sizeGroupId: Int = checkNotNull(savedStateHandle.get<Int>("size_group_id"))
    val sizeTypeIndex: Int = savedStateHandle.get<Int>("size_type_index") ?: 0

    var selectedSize: SizeGroup? = null
    abstract val uiState: UiStateImpl
}
