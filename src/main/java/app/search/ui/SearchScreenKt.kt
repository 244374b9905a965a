/*
 * Composables that assemble a search screen from a SearchFilterStore and a set of event callbacks.
 * SearchSuggestionsContent wraps a query bar and its body in pull-to-refresh. SearchScreenContent
 * places the result content inside a detail-search drawer and overlays a filter sheet and two
 * dialogs, each shown only while a nullable value read from the store is non-null. SearchScaffold
 * joins the search top bar to nested scrolling through a connection built from the bar state and
 * the focus manager. The store is only read here; every user action leaves through a callback, so
 * state changes happen in the caller.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.window.Dialog
import app.search2.SearchDrawer
import app.ui.PagerController as AppBarScrollBehavior
import app.ui.BasicDialog
import app.ui.ScaffoldWithAppBar
import app.ui.rememberPagerController as rememberScrollBehavior
import app.ui.rememberSearchDrawerState
import app.search.SearchCondition
import app.listing4.CategoryFilter
import app.listing4.PercentOption
import app.itemdetail.SearchResultItem as SearchItem
import app.listing4.SearchSortOrder as SearchOrder
import jp.co.ixralia.fril.ui.search.RankingEvent as SearchClickAction
import jp.co.ixralia.fril.ui.search.SearchSheetContent
import jp.co.ixralia.fril.ui.search.SelectionBottomSheetContent
import app.search.ui.SearchFilterState as SearchHeaderState

/**
 * Fades SearchScrim in when visible becomes true and out when it becomes false; once the exit
 * animation ends, the scrim leaves composition.
 */
@Composable
fun SearchAnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        SearchScrim()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchSuggestionsContent(
    state: SearchFilterStore,
    onBackClick: () -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onSubmitSearchQuery: () -> Unit,
    onSearchSuggestItemClick: (String, Int) -> Unit,
    onSearchQueryBoxFocusChanged: (Boolean) -> Unit,
    onDetailSearchClick: () -> Unit,
    onSelectSearchOrder: (SearchOrder) -> Unit,
    onFilterChipClick: (ItemSection) -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (SearchItem) -> Unit,
    onItemLongClick: (SearchItem) -> Unit,
    onLikeClick: (SearchItem, Boolean) -> Unit,
    onItemImpression: (SearchItem, Int, Int) -> Unit,
    onReachedBottom: () -> Unit,
    onSaveConditionButtonClick: () -> Unit,
    onRelatedKeywordClick: (String, Int) -> Unit,
    onRelatedKeywordsImpression: () -> Unit,
    onScrollToTopEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // snapshotFlow emits the current focus value first and then only when it changes. Keying the
    // effect on the callback restarts collection whenever a new lambda instance is passed, so the
    // caller receives the current focus value again.
    val searchBarState = rememberSearchBarState()
    // Reports focus changes of the search box to the caller.
    LaunchedEffect(onSearchQueryBoxFocusChanged) {
        snapshotFlow { searchBarState.isFocused }.collect { focused ->
            onSearchQueryBoxFocusChanged(focused)
        }
    }
    // The same pull-refresh state goes to the pullRefresh modifier, which feeds it drag gestures,
    // and to the body. That keeps both in step with state.isRefreshing and onRefresh.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    // The recent keywords are passed as a bound function reference, so the bar reads them when it
    // calls it rather than getting a list fixed at this composition. The trailing true keeps
    // pull-to-refresh enabled.
    SearchQueryBar(
        searchBarState,
        state::getRecentKeywords,
        onSearchSuggestItemClick,
        modifier.pullRefresh(pullRefreshState, true),
    ) {
        SearchSuggestionsBody(
            state,
            searchBarState,
            onBackClick,
            onSearchQueryTextChange,
            onSubmitSearchQuery,
            onDetailSearchClick,
            onItemLongClick,
            onSelectSearchOrder,
            onFilterChipClick,
            onItemClick,
            onRelatedKeywordClick,
            onRelatedKeywordsImpression,
            onLikeClick,
            onItemImpression,
            onReachedBottom,
            onScrollToTopEnd,
            pullRefreshState,
            onSaveConditionButtonClick,
        )
    }
}

@Composable
fun SearchScreenContent(
    state: SearchFilterStore,
    onDetailSearchPanelOpened: () -> Unit,
    onDetailSearch: (SearchCondition) -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onSubmitSearchQuery: () -> Unit,
    onSearchSuggestItemClick: (String, Int) -> Unit,
    onSearchQueryBoxFocusChanged: (Boolean) -> Unit,
    onSelectSearchOrder: (SearchOrder) -> Unit,
    onRefresh: () -> Unit,
    onClearFilter: (ItemSection) -> Unit,
    onReachedBottom: () -> Unit,
    onSaveConditionButtonClick: () -> Unit,
    onDismissFilterSheet: () -> Unit,
    onItemConditionFilterChanged: (List<Int>) -> Unit,
    onItemCategoryFilterChanged: (ItemCategory) -> Unit,
    onItemSizeFilterChanged: (Int?, Int?, List<Int>) -> Unit,
    onItemBrandFilterChanged: (List<ItemBrand>, Set<Int>) -> Unit,
    onItemColorFilterChanged: (List<Int>) -> Unit,
    onOfficialShopFilterChanged: (CategoryFilter) -> Unit,
    onSuperKangenFilterChanged: (PercentOption) -> Unit,
    onDismissSaveConditionBottomSheet: () -> Unit,
    onDismissSavedSearchConditionMaxDialog: () -> Unit,
    onClickAction: (SearchClickAction) -> Unit,
    onRelatedKeywordClick: (String, Int) -> Unit,
    onRelatedKeywordsImpression: () -> Unit,
    onScrollToTopEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The drawer always starts closed on first composition.
    val drawerState = rememberSearchDrawerState(DrawerValue.Closed)
    // rememberUpdatedState lets the long-running effect below call the latest callback without
    // restarting when the caller passes a new lambda.
    val currentOnDetailSearchPanelOpened = rememberUpdatedState(onDetailSearchPanelOpened)
    LaunchedEffect(state) {
        // The initial false emission is ignored. Each change to open calls the callback once, so
        // closing and reopening reports again.
        snapshotFlow { drawerState.isOpen }.collect { opened ->
            if (opened) currentOnDetailSearchPanelOpened.value()
        }
    }
    // The header's detail search button sets the store's flag; the drawer opens on it.
    LaunchedEffect(state) { CollectSizeChanges(state, drawerState, onDetailSearchPanelOpened).collect(this) }
    // Only the horizontal and bottom safe-drawing insets are applied here. Consuming them stops
    // inset-aware layouts inside the drawer from padding those same sides a second time.
    val windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
    // The drawer gets the store's condition through a bound reference, so it reads the condition
    // when it needs it, and it reports the chosen condition through onDetailSearch.
    SearchDrawer(
        drawerState,
        state::getCondition,
        onDetailSearch,
        modifier.windowInsetsPadding(windowInsets).consumeWindowInsets(windowInsets),
    ) {
        SearchResultContent(
            state,
            onClickAction,
            onSearchQueryTextChange,
            onSubmitSearchQuery,
            onSearchSuggestItemClick,
            onSearchQueryBoxFocusChanged,
            onSelectSearchOrder,
            onRefresh,
            onReachedBottom,
            onSaveConditionButtonClick,
            onRelatedKeywordClick,
            onRelatedKeywordsImpression,
            onScrollToTopEnd,
        )
    }
    // The filter sheet exists only while queryResult holds a value. When the store sets it back to
    // null, the sheet leaves composition. The non-null value is passed to the sheet along with the
    // store.
    val filterState = state.queryResult.value
    if (filterState != null) {
        SearchFilterSheet(
            state,
            onDismissFilterSheet,
            onClearFilter,
            onItemConditionFilterChanged,
            onItemCategoryFilterChanged,
            onItemSizeFilterChanged,
            onItemBrandFilterChanged,
            onItemColorFilterChanged,
            onOfficialShopFilterChanged,
            onSuperKangenFilterChanged,
            filterState,
        )
    }
    // A non-null derivedState opens the save-condition dialog. The same dismiss callback serves
    // both the dialog's own dismissal and the sheet content.
    val saveConditionState = state.derivedState.value
    if (saveConditionState != null) {
        BasicDialog(onDismissSaveConditionBottomSheet) {
            // The suppression silences the compiler warning on the generic cast to Pair<String,
            // String> below.
            @Suppress("UNCHECKED_CAST")
            SelectionBottomSheetContent(saveConditionState as Pair<String, String>, onClickAction)(onDismissSaveConditionBottomSheet)
        }
    }
    // A non-null value shows a plain Dialog. The value is cast to ReadOnlySearchFilterMap, and
    // onDismissSavedSearchConditionMaxDialog handles both dismissal outside the dialog and
    // dismissal from the sheet content.
    val overwriteConditionDetails = state.overwriteConditionDetails.value
    if (overwriteConditionDetails != null) {
        Dialog(onDismissRequest = onDismissSavedSearchConditionMaxDialog) {
            SearchSheetContent(overwriteConditionDetails as ReadOnlySearchFilterMap, onClickAction, onDismissSavedSearchConditionMaxDialog)()
        }
    }
}

/**
 * Lays out the search top bar above caller content. Scroll events from the content pass through a
 * connection tied to the search bar state. When no scroll behavior is supplied, a remembered
 * default is used.
 */
@Composable
fun SearchScaffold(
    state: SearchHeaderState,
    searchBarState: SearchBarState,
    onBackClick: () -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onSubmitSearchQuery: () -> Unit,
    onDetailSearchClick: () -> Unit,
    onSelectSearchOrder: (SearchOrder) -> Unit,
    onFilterChipClick: (ItemSection) -> Unit,
    onClearFilter: (ItemSection) -> Unit,
    onCloseSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    scrollBehavior: AppBarScrollBehavior = rememberScrollBehavior(),
    content: @Composable () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The connection is rebuilt only when the bar state or focus manager changes, so it keeps its
    // state across recompositions.
    val nestedScrollConnection = remember(searchBarState, focusManager) {
        SearchBarNestedScrollConnection(searchBarState, focusManager)
    }
    // The bottom inset is left to the content below the app bar.
    val windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
    ScaffoldWithAppBar(
        topBar = {
            SearchTopBar(
                onCloseSearchClick,
                state,
                onSelectSearchOrder,
                searchBarState,
                onSearchQueryTextChange,
                focusManager,
                onSubmitSearchQuery,
                onBackClick,
                onDetailSearchClick,
                onFilterChipClick,
                onClearFilter,
            )
        },
        modifier = modifier.nestedScroll(nestedScrollConnection),
        scrollBehavior = scrollBehavior,
        windowInsets = windowInsets,
        content = content,
    )
}
