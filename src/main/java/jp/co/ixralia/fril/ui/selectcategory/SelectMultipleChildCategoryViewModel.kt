/*
 * Multi-select form of the child-category picker: the UI state survives process death through
 * SavedStateHandle and starts from the `selected_category_ids` argument. After the category loads,
 * the selection is trimmed to ids that are children of the loaded category.
 */
package jp.co.ixralia.fril.ui.selectcategory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import cm.createEventChannel
import ey.MultipleChildCategoryUiState
import ey.SelectMultipleChildCategoriesUiStateImpl
import gt.Ga4ParamsGenerator
import gt.GA4Tracker
import app.itemdetail.CategoryDataSource

class SelectMultipleChildCategoryViewModel(
    categorySizeRepository: CategoryDataSource,
    ga4Tracker: GA4Tracker,
    ga4ParamsGenerator: Ga4ParamsGenerator,
    savedStateHandle: SavedStateHandle
) : SelectChildCategoryViewModel<MultipleChildCategoryUiState, SelectMultipleChildCategoriesUiStateImpl>(
    categorySizeRepository,
    ga4Tracker,
    ga4ParamsGenerator,
    savedStateHandle
) {
    /**
     * `saveable` brings back the saved state after the process is recreated, so `init` and the
     * initial selection from the arguments only apply when nothing was saved.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    override val uiStateImpl: SelectMultipleChildCategoriesUiStateImpl by savedStateHandle.saveable(
        saver = SelectMultipleChildCategoriesUiStateImpl.saver(categoryType),
        init = {
            SelectMultipleChildCategoriesUiStateImpl(
                categoryType = categoryType,
                selectedCategoryIds = savedStateHandle.get<List<Int>>("selected_category_ids") ?: emptyList()
            )
        }
    )

    val eventChannel = createEventChannel()

    init {
        // This runs after `uiStateImpl` is declared, which the base load needs because it reads
        // that state.
        loadCurrentCategory()
    }

    override fun onCategoryLoaded() {
        // This drops selections that are not children; for example, selected [5, 9, 12] with
        // children [5, 12] leaves [5, 12].
        uiStateImpl.selectedCategoryIds.retainAll(currentCategoryOrThrow.childIdList)
    }
}
