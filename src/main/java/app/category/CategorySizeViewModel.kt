package app.category

import analytics.Analytics
import analytics.EventFormatter
import androidx.lifecycle.SavedStateHandle
import app.common2.createDropOldestFlow
import app.itemdetail.CategoryDataSource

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

    override val uiStateImpl = SelectCategoryUiState(type)

    /**
     * CategorySizeContent collects this flow and forwards each action to its onCategorySelected
     * callback.
     */
    val eventFlow = createDropOldestFlow<SelectCategoryAction>()

    init {
        // Loading starts at construction, before any screen observes the state.
        loadCategories()
    }
}
