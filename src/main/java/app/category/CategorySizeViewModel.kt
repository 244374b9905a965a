/*
 * Loads the categories as soon as it is built and turns clicks into SelectCategoryAction events on
 * a channel that the UI collects. Loading state lives in uiStateImpl, so a retry resets it before
 * loading again.
 */
package app.category

import analytics.Analytics
import analytics.EventFormatter
import androidx.lifecycle.SavedStateHandle
import app.common2.createDropOldestFlow
import app.itemdetail.CategoryDataSource
import app.itemdetail.Category

class CategorySizeViewModel(
    categorySizeRepository: CategoryDataSource,
    ga4Tracker: Analytics,
    ga4ParamsGenerator: EventFormatter,
    savedStateHandle: SavedStateHandle
) : BaseSelectCategoryViewModel<SelectCategoryUiState>(
    categorySizeRepository,
    ga4Tracker,
    ga4ParamsGenerator,
    savedStateHandle
) {

    /**
     * Declared above init, so this and eventFlow are initialized by the time loadCategories runs.
     */
    override val uiStateImpl = SelectCategoryUiState(type)

    val eventFlow = createDropOldestFlow<SelectCategoryAction>()

    init {
        loadCategories()
    }

    val events get() = eventFlow

    /** The category whose children this page lists. */
    val parentCategory get() = selectedCategory

    fun onCategoryClick(category: Category) {
        // trySend does not suspend, so a click handler can call it directly.
        eventFlow.trySend(SelectCategoryAction.CategoryClicked(category))
    }

    /** Picks the whole parent category (the types that allow it show this row). */
    fun onSelectAllClick() {
        // checkNotNull throws IllegalStateException when no parent category is set.
        eventFlow.trySend(SelectCategoryAction.CategoryClicked(checkNotNull(parentCategory)))
    }

    fun onReloadWhenError() {
        // Set before reloading so the UI leaves its error state at once.
        uiStateImpl.loadState = LoadState.Loading
        loadCategories()
    }
}
