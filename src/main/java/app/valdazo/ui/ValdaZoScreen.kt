/*
 * Builds the listed items screen. ValdaZoScreen creates the pager state and one list state per
 * page, then draws the toolbar above a pager whose pages come from PagerContent. A swipe moves the
 * pager, and EventCollector passes the page it settles on to onTabSelected. EntrySetTabRow keeps
 * its tab row in step with the same pager state. PageList, ItemGridCell and HeaderContent draw a
 * page's rows, and LoadingContent and EmptyContent fill a page before its items are ready or when
 * it has none.
 */
package app.valdazo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ListStateHolder
import components.LoadMoreIndicator
import jp.co.ixralia.fril.R
import sell.ListItem

/**
 * The listed items screen, as the selling list calls it: the toolbar with one tab per
 * [ValdaZoTabType] ([ToolbarContent]) over a pager of the tabs' lists ([PagerContent]); the page
 * the pager settles on is reported as the selected tab ([EventCollector]).
 */
@Composable
fun ValdaZoScreen(
    superKangenStates: List<SuperKangenConfiguredUiState>,
    uiStates: List<ValdaZoUiState>,
    tabStates: List<ValdaZoTabUiState>,
    onAction: (RefreshEvent) -> Unit,
    onClick: (ListEvent) -> Unit,
    onTabSelected: (ValdaZoTabType) -> Unit,
    modifier: Modifier?,
    selectedTab: ValdaZoTabType,
) {
    // The first page is the selected tab's ordinal, so pages must follow the order in which
    // ValdaZoTabType declares its tabs.
    @Suppress("UNCHECKED_CAST")
    val pagerState = rememberPagerState(selectedTab.ordinal, pageCount = ItemCountProvider() as () -> Int)
    // EventCollector is both a key and the effect's block, so the effect restarts whenever
    // pagerState or that collector changes.
    LaunchedEffect(pagerState, EventCollector(pagerState, onTabSelected))
    // This scope is passed to PagerContent so that page content can launch coroutines tied to this
    // screen.
    val scope = rememberCoroutineScope()
    // The list states live here and not inside the pages, so each page keeps its scroll position
    // after the pager disposes it and later shows it again.
    val listStates = uiStates.map { ListStateHolder(rememberLazyListState()) }
    // A null modifier falls back to the empty Modifier.
    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        // ToolbarContent returns a composable lambda, which is invoked here at once.
        ToolbarContent(onClick, tabStates, pagerState)()
        // Top alignment makes a short page start at the top instead of being centred.
        HorizontalPager(pagerState, Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) { page ->
            PagerContent(uiStates, listStates, scope, onAction, superKangenStates, onClick)(this, page)
        }
    }
}

/** The tab row under the toolbar: [TabRowContent]'s tabs with [TabIndicatorDrawer]'s indicator. */
@Composable
fun EntrySetTabRow(tabs: List<ValdaZoTabUiState>, pagerState: PagerState) {
    // This scope is handed to TabRowContent so its tabs can launch coroutines.
    val scope = rememberCoroutineScope()
    // The selected index is the pager's current page, so the highlighted tab follows swipes as
    // well as tab clicks.
    TabRow(
        pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        indicator = { TabIndicatorDrawer(pagerState)(it) },
    ) {
        TabRowContent(tabs, pagerState, scope)()
    }
}

/** A page's list: the super kangen section, the items and the footer ([ListContent]). */
@Composable
fun PageList(
    pageState: ValdaZoUiState,
    pageConfig: SuperKangenConfiguredUiState,
    listState: LazyListState,
    onListEvent: (ListEvent) -> Unit,
) {
    // ListContent builds the list's LazyListScope block from the page's config, state and
    // callback.
    LazyColumn(Modifier.fillMaxSize(), listState, content = ListContent(pageConfig, pageState, onListEvent))
}

/** One listed item; a tap sends [ListEvent.ItemSelected]. */
@Composable
fun ItemGridCell(item: ListItem, onEvent: (ListEvent) -> Unit) {
    // clickable comes before padding, so the touch area and ripple cover the padding as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEvent(ListEvent.ItemSelected(item)) }
            .padding(16.dp),
    ) {
        // The name takes all width left over, which pushes the price to the end.
        Text(item.name, modifier = Modifier.weight(1f))
        // The price is the yen sign followed by the raw number, with no grouping separators.
        Text("¥${item.price}")
    }
    // The divider is emitted after the row, in the caller's scope, so it sits beneath the row.
    Divider()
}

/** The list's last row: a spinner while the next page loads. */
@Composable
fun HeaderContent(state: ValdaZoUiState) = LoadMoreIndicator(state.isLoading)

@Composable
fun LoadingContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        // A content alpha of 0.54 draws the loading label dimmer than normal text.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(R.string.loading))
        }
    }
}

@Composable
fun EmptyContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The same 0.54 alpha dims the empty message.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(R.string.listed_item_empty))
        }
    }
}
