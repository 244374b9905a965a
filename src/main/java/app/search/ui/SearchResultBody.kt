package app.search.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.itemdetail.SearchResultItem
import app.brand.BrandSearchHost
import app.brand.SelectionDialog
import app.category.CategorySearchPanel
import app.colorpicker.ColorSelectionDialog
import app.listing4.CategoryFilter
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.listing4.SearchSortOrder
import app.itemdetail.SizeGroup
import app.sizegroup.SizeGroupDialog
import app.sizegroup.SizeSelectionDialog
import app.ui.BasicDialog
import app.ui.SnackbarHost
import app.ui.buildTitleState
import app.valdazo.ui.SelectionAction
import jp.co.ixralia.fril.ui.components.LikeIcon
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.search.RankingEvent

/**
 * The results under the drawer: the screen's taps on items and filter sections go out as the
 * screen's click actions, back to the activity's back press.
 */
@Composable
fun SearchResultContent(
    state: SearchFilterStore,
    onClickAction: (RankingEvent) -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onSubmitSearchQuery: () -> Unit,
    onSearchSuggestItemClick: (String, Int) -> Unit,
    onSearchQueryBoxFocusChanged: (Boolean) -> Unit,
    onSelectSearchOrder: (SearchSortOrder) -> Unit,
    onRefresh: () -> Unit,
    onReachedBottom: () -> Unit,
    onSaveConditionButtonClick: () -> Unit,
    onRelatedKeywordClick: (String, Int) -> Unit,
    onRelatedKeywordsImpression: () -> Unit,
    onScrollToTopEnd: () -> Unit,
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val onItemClick = remember(onClickAction) { ItemEventMapper(onClickAction) }
    val onLikeClick = remember(onClickAction) { ItemSelectHandler(onClickAction) }
    SearchSuggestionsContent(
        state,
        onBackClick = { backDispatcher?.onBackPressed() },
        onSearchQueryTextChange,
        onSubmitSearchQuery,
        onSearchSuggestItemClick,
        onSearchQueryBoxFocusChanged,
        onDetailSearchClick = remember(onClickAction) { @Suppress("UNCHECKED_CAST") (SelectionAction(1, onClickAction) as () -> Unit) },
        onSelectSearchOrder,
        onFilterChipClick = remember(onClickAction) { SearchEventAdapter(onClickAction) },
        onRefresh,
        onItemClick = { item -> onItemClick(state.events.indexOf(item), item) },
        onItemLongClick = {},
        onLikeClick = { item, liked -> onLikeClick(state.events.indexOf(item), item, liked) },
        onItemImpression = { _, _, _ -> },
        onReachedBottom,
        onSaveConditionButtonClick,
        onRelatedKeywordClick,
        onRelatedKeywordsImpression,
        onScrollToTopEnd,
    )
}

/**
 * The app bar over the found items, three to a row, headed by the save row while the condition is
 * unsaved and followed by the related keywords; the refresh indicator and the messages on top.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun SearchSuggestionsBody(
    state: SearchFilterStore,
    searchBarState: SearchBarState,
    onBackClick: () -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onSubmitSearchQuery: () -> Unit,
    onDetailSearchClick: () -> Unit,
    onItemLongClick: (SearchResultItem) -> Unit,
    onSelectSearchOrder: (SearchSortOrder) -> Unit,
    onFilterChipClick: (ItemSection) -> Unit,
    onItemClick: (SearchResultItem) -> Unit,
    onRelatedKeywordClick: (String, Int) -> Unit,
    onRelatedKeywordsImpression: () -> Unit,
    onLikeClick: (SearchResultItem, Boolean) -> Unit,
    onItemImpression: (SearchResultItem, Int, Int) -> Unit,
    onReachedBottom: () -> Unit,
    onScrollToTopEnd: () -> Unit,
    pullRefreshState: PullRefreshState,
    onSaveConditionButtonClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Box(Modifier.fillMaxSize()) {
        SearchScaffold(
            state, searchBarState, onBackClick, onSearchQueryTextChange, onSubmitSearchQuery, onDetailSearchClick,
            onSelectSearchOrder, onFilterChipClick, onClearFilter = {}, onCloseSearchClick = { focusManager.clearFocus() },
        ) {
            val listState = rememberLazyListState()
            LaunchedEffect(state.scrollToTop.value) {
                if (state.scrollToTop.value) {
                    listState.scrollToItem(0)
                    onScrollToTopEnd()
                }
            }
            val style = buildTitleState()
            val rows = state.events.chunked(3)
            LazyColumn(Modifier.fillMaxSize(), listState) {
                if (state.dirty.value) item { with(SaveButtonItem(onSaveConditionButtonClick)) { invoke() } }
                itemsIndexed(rows) { index, row ->
                    // The last row's appearance asks for the following page.
                    if (index == rows.lastIndex) LaunchedEffect(state.events.size) { onReachedBottom() }
                    Row {
                        row.forEach { item ->
                            // The card and under it the heart, as the first commit's ProductItem lays them out.
                            Column(Modifier.weight(1f)) {
                                ItemCard(
                                    item.imageUrl.orEmpty(), item.name.orEmpty(), item.isSoldOut, item.brandName.orEmpty(), false,
                                    Modifier.combinedClickable(onLongClick = { onItemLongClick(item) }) { onItemClick(item) },
                                    style,
                                )
                                LikeIcon(item.isLiked, { liked -> onLikeClick(item, liked) }, Modifier.padding(top = 2.dp, end = 2.dp).size(32.dp))
                            }
                        }
                        repeat(3 - row.size) { Box(Modifier.weight(1f)) }
                    }
                }
                val relatedKeywords = state.keywords.value
                if (relatedKeywords.isNotEmpty()) {
                    item { RelatedKeywords(relatedKeywords, onRelatedKeywordClick, onRelatedKeywordsImpression, Modifier) }
                }
            }
        }
        PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        // The view model's messages (saved, undo, errors).
        SnackbarHost(state.snackbarState, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * A filter section's sheet. A section whose chip the first commit shows (the store's isFilterApplied: the condition and
 * official-shop sections always, the category, size and brand sections once the search's enhanced filter gave their
 * lists, super-kangen while in use or offered) opens the first commit's sheet (FilterBottomSheet) on the store, its picks
 * applied through the screen's callbacks. The written chip row offers every section, so the others keep a sheet of their
 * own: the colour section picks in the detail search's dialog (an empty pick clears); the others have a clear row, the
 * super-kangen sheet an on/off row, and the category and brand sheets (and, for a search in one category, the size
 * sheet) a row opening a picker whose pick is the section's filter.
 */
@Composable
fun SearchFilterSheet(
    state: SearchFilterStore,
    onDismissFilterSheet: () -> Unit,
    onClearFilter: (ItemSection) -> Unit,
    onItemConditionFilterChanged: (List<Int>) -> Unit,
    onItemCategoryFilterChanged: (ItemCategory) -> Unit,
    onItemSizeFilterChanged: (Int?, Int?, List<Int>) -> Unit,
    onItemBrandFilterChanged: (List<ItemBrand>, Set<Int>) -> Unit,
    onItemColorFilterChanged: (List<Int>) -> Unit,
    onOfficialShopFilterChanged: (CategoryFilter) -> Unit,
    onSuperKangenFilterChanged: (PercentOption) -> Unit,
    filterState: Any,
) {
    val section = filterState as ItemSection
    if (state.isFilterApplied(section)) {
        val sheet = FilterBottomSheet(
            section, state,
            { onItemConditionFilterChanged(it.map(ItemStatus::getId)) },
            { onItemColorFilterChanged(it.map(ItemColor::getId)) },
            onSuperKangenFilterChanged,
            onOfficialShopFilterChanged,
            onItemCategoryFilterChanged,
            onClearFilter,
            { group, sizes, ids -> onItemSizeFilterChanged(state.getSingleCategoryId(), group.id, sizes.map(ItemSize::id).filter { it in ids }) },
            onItemBrandFilterChanged,
        )
        BasicDialog(onDismissFilterSheet) { Column { with(sheet) { Content(onDismissFilterSheet) } } }
    } else if (section == ItemSection.Color) {
        ColorSelectionDialog(onDismissFilterSheet, { onItemColorFilterChanged(it.map(ItemColor::getId)) }, state.getColors())
    } else BasicDialog(onDismissFilterSheet) {
        Column {
            Text(section.sectionLabel(), Modifier.padding(DefaultSpacing))
            if (section == ItemSection.SuperKangen) {
                val on = state.hasFilterValue(section)
                Row(Modifier.clickable { onSuperKangenFilterChanged(if (on) PercentOption.NO_FILTER else PercentOption.ANY_PERCENT); onDismissFilterSheet() }.padding(DefaultSpacing), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(on, null)
                    Text(stringResource(PercentOption.ANY_PERCENT.nameResId))
                }
            }
            // The category and brand sheets pick through the search top's pickers (its two buttons' labels); the size
            // sheet, for the condition's one category, through the detail search's size row (its group, then its sizes).
            val picking = remember { mutableStateOf(false) }
            val categoryId = state.getSingleCategoryId()
            val pickLabel = when (section) {
                ItemSection.Category -> R.string.msg_append
                ItemSection.Brand -> R.string.msg_13770897516212397143
                ItemSection.Size -> R.string.search_detail_size.takeIf { categoryId != null }
                else -> null
            }
            pickLabel?.let { Text(stringResource(it), Modifier.clickable { picking.value = true }.padding(DefaultSpacing)) }
            val sizeGroup = remember { mutableStateOf<SizeGroup?>(null) }
            if (picking.value && section == ItemSection.Category) {
                CategorySearchPanel({ picking.value = false }) { onItemCategoryFilterChanged(ItemCategory(it.id, it.name.orEmpty(), "", false)); onDismissFilterSheet() }
            } else if (picking.value && section == ItemSection.Size) {
                val group = sizeGroup.value
                val (groupId, sizeIds) = state.getPriceRange()
                if (group == null) {
                    SizeGroupDialog(categoryId!!, onDismissRequest = { picking.value = false }, onSizeGroupSelected = { sizeGroup.value = it })
                } else {
                    SizeSelectionDialog(group.id, sizeIds.takeIf { groupId == group.id }.orEmpty(), onDismissRequest = { picking.value = false; sizeGroup.value = null },
                        onSizesSelected = { picked, ids -> onItemSizeFilterChanged(categoryId, (picked ?: group).id, ids); onDismissFilterSheet() })
                }
            } else if (picking.value) {
                SelectionDialog({ picking.value = false }, BrandSearchHost.BrandsViewMode.BrandSearch,
                    onSelect = { id, name, _ -> onItemBrandFilterChanged(listOfNotNull(id?.let { ItemBrand(it, name.orEmpty(), "") }), setOfNotNull(id)); onDismissFilterSheet() })
            }
            Text(stringResource(R.string.clear), Modifier.clickable { onClearFilter(section); onDismissFilterSheet() }.padding(DefaultSpacing))
        }
    }
}
