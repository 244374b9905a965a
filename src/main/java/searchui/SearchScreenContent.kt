package searchui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.listing4.SearchSortOrder
import app.search.SearchCondition
import app.search.ui.ItemSection
import app.search.ui.ReadOnlySearchFilterMap
import app.search.ui.RelatedKeywords
import app.search.ui.SaveButtonItem
import app.search.ui.SearchFilterStore
import app.search.ui.SortOptionsScaffold
import app.ui.BasicDialog
import app.ui.SnackbarHost
import jp.co.ixralia.fril.ui.search.RankingEvent
import jp.co.ixralia.fril.ui.search.SearchSheetContent
import jp.co.ixralia.fril.ui.search.SelectionBottomSheetContent

/**
 * The search results screen in its plainest form: a query bar with the sort order, the suggestions while the bar has
 * focus, and the items found for the condition, headed by the save row while the condition is not
 * saved and followed by the server's related keywords; the save sheet and the saved-search limit dialog show over it. The drawer and
 * filter-sheet callbacks are taken as the callers pass them; this screen opens neither.
 */
@Composable
fun SearchScreenContent(
    uiState: SearchFilterStore,
    onDetailSearchPanelOpened: () -> Unit,
    onDetailSearch: (SearchCondition) -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onSubmitSearchQuery: () -> Unit,
    onSearchSuggestItemClick: (String, Int) -> Unit,
    onSearchQueryBoxFocusChanged: (Boolean) -> Unit,
    onSelectSearchOrder: (SearchSortOrder) -> Unit,
    refresh: () -> Unit,
    onClearFilter: (ItemSection) -> Unit,
    loadNextPage: () -> Unit,
    onSaveConditionButtonClick: () -> Unit,
    onDismissFilterSheet: () -> Unit,
    onItemConditionFilterChanged: (List<Int>) -> Unit,
    onItemCategoryFilterChanged: (Int?) -> Unit,
    onItemSizeFilterChanged: (Int?, Int?, List<Int>) -> Unit,
    onItemBrandFilterChanged: (Int?, String?) -> Unit,
    onItemColorFilterChanged: (List<Int>) -> Unit,
    onOfficialShopFilterChanged: (Boolean) -> Unit,
    onSuperKangenFilterChanged: (Boolean) -> Unit,
    onDismissSaveConditionBottomSheet: () -> Unit,
    onDismissSavedSearchConditionMaxDialog: () -> Unit,
    dispatchActions: (RankingEvent) -> Unit,
    onRelatedKeywordClick: (String, Int) -> Unit,
    onRelatedKeywordsImpression: () -> Unit,
    onScrollToTopEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                TextField(
                    value = uiState.searchText.value.text,
                    onValueChange = onSearchQueryTextChange,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSubmitSearchQuery() }),
                    modifier = Modifier.weight(1f).onFocusChanged { onSearchQueryBoxFocusChanged(it.isFocused) },
                )
                // The current sort order; a tap lists the orders to pick from.
                val sortExpanded = remember { mutableStateOf(false) }
                Text(stringResource(uiState.getCondition().searchOrder.nameResId), Modifier.clickable { sortExpanded.value = true }.padding(12.dp))
                if (sortExpanded.value) {
                    Dialog(onDismissRequest = { sortExpanded.value = false }) { SortOptionsScaffold(onSelectSearchOrder, sortExpanded) }
                }
            }
            val suggestions = uiState.recentKeywords.value.orEmpty()
            LazyColumn(Modifier.fillMaxSize()) {
                if (uiState.keywordFocused.value) {
                    itemsIndexed(suggestions) { index, query ->
                        Text(query, Modifier.fillMaxWidth().clickable { onSearchSuggestItemClick(query, index) }.padding(12.dp))
                    }
                } else {
                    if (uiState.dirty.value) item { with(SaveButtonItem(onSaveConditionButtonClick)) { invoke() } }
                    val items = uiState.events
                    itemsIndexed(items) { index, item ->
                        // The last row's appearance asks for the following page.
                        if (index == items.lastIndex) LaunchedEffect(items.size) { loadNextPage() }
                        Column(Modifier.fillMaxWidth().clickable { dispatchActions(RankingEvent.ItemClick(index, item)) }.padding(12.dp)) {
                            Text(item.name.orEmpty())
                            Text("¥${item.price}")
                        }
                    }
                    val relatedKeywords = uiState.keywords.value
                    if (relatedKeywords.isNotEmpty()) {
                        item { RelatedKeywords(relatedKeywords, onRelatedKeywordClick, onRelatedKeywordsImpression, Modifier) }
                    }
                }
            }
        }
        // The view model's messages (saved, undo, errors).
        SnackbarHost(uiState.debouncer, Modifier.align(Alignment.BottomCenter))
    }
    // The save sheet and the limit dialog, each shown while its own state is non-null.
    @Suppress("UNCHECKED_CAST")
    val saveConditionState = uiState.derivedState.value as Pair<String, String>?
    if (saveConditionState != null) {
        BasicDialog(onDismissSaveConditionBottomSheet) {
            SelectionBottomSheetContent(saveConditionState, dispatchActions)(onDismissSaveConditionBottomSheet)
        }
    }
    val overwriteState = uiState.officialShopFilter.value as ReadOnlySearchFilterMap?
    if (overwriteState != null) {
        Dialog(onDismissRequest = onDismissSavedSearchConditionMaxDialog) {
            SearchSheetContent(overwriteState, dispatchActions, onDismissSavedSearchConditionMaxDialog)()
        }
    }
}
