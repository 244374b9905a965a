/*
 * Runs the multi-select child category picker. Its UI state lives in SavedStateHandle, first built
 * from any "selected_category_ids" passed in and later restored through UiStateSaver and
 * UiStateRestorer. Loading starts at construction. Once the children arrive, the selection is cut
 * down to the loaded category's children. Click and check actions are passed to reference objects
 * that receive this view model.
 */
package app.category

import analytics.EventFormatter
import analytics.Analytics
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.createDropOldestFlow
import app.itemdetail.CategoryDataSource
import app.itemdetail.Category

@OptIn(SavedStateHandleSaveableApi::class)
class SelectMultipleChildCategoriesViewModel(
    categorySizeRepository: CategoryDataSource,
    ga4Tracker: Analytics,
    ga4ParamsGenerator: EventFormatter,
    savedStateHandle: SavedStateHandle,
) : BaseSelectCategoryViewModel<SelectMultipleChildCategoriesUiStateImpl>(
    categorySizeRepository,
    ga4Tracker,
    ga4ParamsGenerator,
    savedStateHandle,
) {

    /**
     * The delegate reads type, which the base class constructor has already set. Saved state takes
     * priority, so init only runs when nothing was saved.
     */
    override val uiStateImpl: SelectMultipleChildCategoriesUiStateImpl by savedStateHandle.saveable(
        saver = Saver(save = UiStateSaver(), restore = UiStateRestorer(type)),
        init = {
            SelectMultipleChildCategoriesUiStateImpl(
                type = type,
                initialSelectedCategoryIds = savedStateHandle.get<List<Int>>("selected_category_ids").orEmpty(),
                allowSelectingWholeCategory = false,
            )
        },
    )

    val eventChannel = createDropOldestFlow<UiEvent>()

    init {
        loadCategories()
    }

    val eventFlow get() = eventChannel

    fun onReloadWhenError() {
        // Resets the state to Loading so the UI leaves Error before the retry finishes.
        uiStateImpl.loadState = LoadState.Loading
        loadCategories()
    }

    fun onSelectAllClick() = CategoryEmitReference(this)()

    fun onCategoryCheckedChange(category: Category, checked: Boolean) = CategoryCheckedReference(this)(category, checked)

    fun onClearButtonClick() = ClearButtonClickReference(this)()

    fun onEnterButtonClick() = EnterButtonClickReference(this)()

    override fun onCategoriesLoaded() {
        // Drops chosen ids that are not children of the loaded category. For example, saved ids
        // [5, 9] with childIds [9, 12] keep only [9]. selectedCategory is already set when this
        // hook runs.
        uiStateImpl.selectedCategoryIds.retainAll(checkNotNull(selectedCategory).childIds)
    }
}
