/*
 * Single-select form of the child-category picker that uses a plain child-category state and
 * starts the base load when it is built.
 */
package jp.co.ixralia.fril.ui.selectcategory

import androidx.lifecycle.SavedStateHandle
import cm.createEventChannel
import ey.ChildCategoryUiState
import ey.ChildCategoryUiStateImpl
import gt.Ga4ParamsGenerator
import gt.GA4Tracker
import app.itemdetail.CategoryDataSource

class SelectSingleChildCategoryViewModel(
    categorySizeRepository: CategoryDataSource,
    ga4Tracker: GA4Tracker,
    ga4ParamsGenerator: Ga4ParamsGenerator,
    savedStateHandle: SavedStateHandle
) : SelectChildCategoryViewModel<ChildCategoryUiState, ChildCategoryUiStateImpl>(
    categorySizeRepository,
    ga4Tracker,
    ga4ParamsGenerator,
    savedStateHandle
) {
    /**
     * This state is not kept in SavedStateHandle, so it starts fresh each time the view model is
     * created.
     */
    override val uiStateImpl: ChildCategoryUiStateImpl = ChildCategoryUiStateImpl(
        categoryType = categoryType
    )

    val eventChannel = createEventChannel()

    init {
        loadCurrentCategory()
    }
}
