/*
 * Connects the generic search screen composable to the activity's view model. Every screen
 * callback except onClickAction is a bound method reference on that view model, so this function
 * holds no state of its own. onClickAction goes through throttleFunction1 to
 * activity.dispatchActions, which starts activities or calls the view model itself.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.runtime.Composable
import app.common2.throttleFunction1
import app.search.ui.SearchScreenContent

@Composable
internal fun SearchResultContent(activity: SearchResultActivity) {
    // uiState comes from the same view model instance the callbacks are bound to, so the state and
    // its handlers stay paired.
    val uiState = activity.viewModel.uiState
    val viewModel = activity.viewModel
    SearchScreenContent(
        state = uiState,
        onDetailSearchPanelOpened = viewModel::onDetailSearchPanelOpened,
        onDetailSearch = viewModel::onDetailSearch,
        onSearchQueryTextChange = viewModel::onSearchQueryTextChange,
        onSubmitSearchQuery = viewModel::onSubmitSearchQuery,
        onSearchSuggestItemClick = viewModel::onSearchSuggestItemClick,
        onSearchQueryBoxFocusChanged = viewModel::onSearchQueryBoxFocusChanged,
        onSelectSearchOrder = viewModel::onSelectSearchOrder,
        onRefresh = viewModel::refresh,
        onClearFilter = viewModel::onClearFilter,
        onReachedBottom = viewModel::loadNextPage,
        onSaveConditionButtonClick = viewModel::onSaveConditionButtonClick,
        onDismissFilterSheet = viewModel::onDismissFilterSheet,
        onItemConditionFilterChanged = viewModel::onItemConditionFilterChanged,
        onItemCategoryFilterChanged = viewModel::onItemCategoryFilterChanged,
        onItemSizeFilterChanged = viewModel::onItemSizeFilterChanged,
        onItemBrandFilterChanged = viewModel::onItemBrandFilterChanged,
        onItemColorFilterChanged = viewModel::onItemColorFilterChanged,
        onOfficialShopFilterChanged = viewModel::onOfficialShopFilterChanged,
        onSuperKangenFilterChanged = viewModel::onSuperKangenFilterChanged,
        onDismissSaveConditionBottomSheet = viewModel::onDismissSaveConditionBottomSheet,
        onDismissSavedSearchConditionMaxDialog = viewModel::onDismissSavedSearchConditionMaxDialog,
        onClickAction = throttleFunction1(activity::dispatchActions),
        onRelatedKeywordClick = viewModel::onRelatedKeywordClick,
        onRelatedKeywordsImpression = viewModel::onRelatedKeywordsImpression,
        onScrollToTopEnd = viewModel::onScrollToTopEnd,
    )
}
