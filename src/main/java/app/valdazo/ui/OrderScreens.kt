/*
 * Renders a tabbed order screen: a tab row above a horizontal pager, where each page shows a
 * loading message, an empty message or a scrolling list built from that page's state. The pager's
 * current page drives the tab highlight and the onTabChanged callback, and tapping a tab only
 * animates the pager, so selection has one source. Each loaded page lists a notice banner, an
 * optional super-kangen section chosen by its status, then one feed row per item. Item and section
 * taps become ValdaZoAction values passed to actions, and the per-page lists are all read by page
 * index.
 */
package app.valdazo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.R
import app.component.NoticeBanner
import app.feed.AuthenticityBadge
import app.feed.FeedItemContentFlag
import app.feed.rememberListStateHolder
import app.listing4.TransactionStatus
import app.theme.ColorPalette
import kotlinx.coroutines.launch
import sell.ListItem

/**
 * Centers a dimmed empty-list message on the page, padded so it stays clear of the navigation bar.
 */
@Composable
fun ValdaZoEmpty() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.Center,
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(R.string.listed_item_empty))
        }
    }
}

/**
 * Turns one ListItem into the positional arguments of FeedItemContentFlag, converting counts and
 * status into display strings; a tap on the row passes the same item back to onClick.
 */
@Composable
fun FeedContent(
    item: ListItem,
    onClick: (ListItem) -> Unit,
) {
    val transactionStatus = item.transactionStatus
    // Each listed status maps to the CallbackTarget of the same name; any other status, and a null
    // status, gives null.
    val callbackTarget = when (transactionStatus) {
        TransactionStatus.LISTING -> CallbackTarget.LISTING
        TransactionStatus.ORDERED -> CallbackTarget.ORDERED
        TransactionStatus.ADMITTED -> CallbackTarget.ADMITTED
        TransactionStatus.PAYED -> CallbackTarget.PAYED
        TransactionStatus.SHIPPED -> CallbackTarget.SHIPPED
        TransactionStatus.RECEIVED -> CallbackTarget.RECEIVED
        TransactionStatus.REVIEWED -> CallbackTarget.REVIEWED
        else -> null
    }
    val authenticityBadge = AuthenticityBadge.from(item.authenticityStatus.toAuthenticityType())
    // Counts above the limit are shown as the capped value
    val likeCountText = if (item.isHiddenLikes) stringResource(R.string.hidden_likes)
    else if (item.likeCount > 999) stringResource(R.string.count_over_limit, 999)
    else item.likeCount.toString()
    // Like the like count, 1000 comments shows the capped text with 999 while 999 shows as is;
    // comments have no hidden case, so hidden likes never hide this count.
    val commentCountText = if (item.commentCount > 999) stringResource(R.string.count_over_limit, 999) else item.commentCount.toString()
    // Only in-progress statuses get a description; finished statuses and a null status both give
    // an empty label.
    val transactionStatusLabel = item.transactionStatus?.let {
        if (it.isInProgress()) it.getStatusDescription(LocalContext.current)
        else ""
    } ?: ""
    // Views use a higher cap: 10000 views shows the capped text with 9999, while 9999 views shows
    // as is.
    val viewCountText = if (item.viewCount > 9999) stringResource(R.string.count_over_limit, "9999") else item.viewCount.toString()

    // The arguments are positional, so their order must match FeedItemContentFlag's parameter
    // order.
    FeedItemContentFlag(
        item.title,
        item.imageUrl,
        item.price,
        likeCountText,
        commentCountText,
        item.isSuperKangen,
        authenticityBadge,
        transactionStatusLabel,
        callbackTarget,
        viewCountText,
        item.isViewCountEnabled,
        { onClick(item) },
    )
}

/**
 * Builds one loaded page as a single lazy list: banner first, then the super-kangen section, then
 * the items. The caller's listState sets the scroll position.
 */
@Composable
fun ValdaZoContentHost(
    listedItems: ListedItemsUiState,
    superKangenUiState: SuperKangenUiState,
    listState: LazyListState,
    actions: (ValdaZoAction) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        item {
            NoticeBanner(
                listedItems.banner.text(),
                Modifier.background(ColorPalette.background, RectangleShape),
            )
        }

        // Only CONFIGURED and PENDING add a row; any other status adds none, so the items follow
        // the banner directly.
        when (superKangenUiState.status) {
            SuperKangenStatus.CONFIGURED -> item {
                SuperKangenConfiguredSection(
                    superKangenUiState.items,
                    { actions(ValdaZoAction.SuperKangenConfiguredClicked) },
                )
            }

            SuperKangenStatus.PENDING -> item {
                SuperKangenPendingSection(
                    { actions(ValdaZoAction.SuperKangenPendingClicked) },
                )
            }

            else -> {}
        }

        // Each item's click is wrapped as ItemClicked carrying that item.
        items(listedItems.items) { item ->
            FeedContent(item, { actions(ValdaZoAction.ItemClicked(it)) })
        }
    }
}

/**
 * valdaZoUiStates is read for every page shown and superKangenConfiguredUiStates for every loaded
 * page, both by page index, so each needs an entry at every index the pager can show, or the
 * lookup throws.
 */
@Composable
fun OrderScaffold(
    superKangenConfiguredUiStates: SnapshotStateList<SuperKangenUiState>,
    valdaZoTabUiStates: List<ValdaZoTabUiState>,
    valdaZoUiStates: List<ValdaZoPageUiState>,
    actions: (ValdaZoAction) -> Unit,
    clickActions: (ValdaZoAction) -> Unit,
    onTabChanged: (ValdaZoTab) -> Unit,
    modifier: Modifier = Modifier,
    initialTab: ValdaZoTab,
) {
    // Page index and ValdaZoTab ordinal are the same number, so the pager has one page per enum
    // entry, in declaration order.
    val pagerState = rememberPagerState(initialPage = initialTab.ordinal) { ValdaZoTab.entries.size }

    // Reports the page the pager settles on as the selected tab
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page on start and again on each change, so the initial
        // tab is reported once as well; the page number is turned back into the enum entry with
        // that ordinal.
        snapshotFlow { pagerState.currentPage }.collect { onTabChanged(ValdaZoTab.entries[it]) }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.background, RectangleShape),
    ) {
        // The z-index and elevation keep the tab row and its shadow drawn above the pager content
        // scrolling beneath it.
        Surface(
            modifier = Modifier.zIndex(1f),
            elevation = 2.dp,
        ) {
            TabRowContent(valdaZoTabUiStates, pagerState)
        }

        // The holders live outside the pager so each page keeps its scroll position after leaving
        // composition. They are indexed by page, so there must be one per ValdaZoTab entry.
        val listStateHolders = listOf(rememberListStateHolder(), rememberListStateHolder(), rememberListStateHolder())

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            when (val pageUiState = valdaZoUiStates[page]) {
                // Loading and Empty pages ignore the list holders, so a page's scroll position is
                // kept while it reloads.
                ValdaZoPageUiState.Loading -> ValdaZoLoading()
                ValdaZoPageUiState.Empty -> ValdaZoEmpty()
                is ValdaZoPageUiState.Loaded -> ValdaZoContentHost(
                    pageUiState.listedItems,
                    superKangenConfiguredUiStates[page],
                    listStateHolders[page].lazyListState,
                    actions,
                )
            }
        }
    }
}

/**
 * Centers a spinner with a dimmed loading message below it.
 */
@Composable
fun ValdaZoLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(R.string.loading))
        }
    }
}

/**
 * Draws one tab per tab state. Selection and the indicator are both read from
 * pagerState.currentPage, so they follow swipes as well as taps.
 */
@Composable
fun TabRowContent(
    valdaZoTabUiStates: List<ValdaZoTabUiState>,
    pagerState: PagerState,
) {
    // The scope belongs to this composable, so an animated scroll started by a tap is cancelled if
    // the tab row leaves composition.
    val scope = rememberCoroutineScope()
    // The indicator looks up positions by the current page, so there must be a tab for every page
    // the pager can reach.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = Color.Transparent,
        indicator = { positions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(positions[pagerState.currentPage]))
        },
        divider = {},
    ) {
        valdaZoTabUiStates.forEachIndexed { pageIndex, tab ->
            val isSelected = pagerState.currentPage == pageIndex
            // Unselected tabs keep the current content color at 60 percent opacity, and the
            // selected tab is fully opaque.
            val contentColor = LocalContentColor.current.copy(alpha = if (isSelected) 1f else 0.6f)

            // A tap only scrolls the pager; the highlight then moves through currentPage, and
            // onTabChanged fires from the pager's flow, not from here.
            Tab(
                selected = isSelected,
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(pageIndex) }
                },
                text = {
                    Text(
                        text = tab.title,
                        color = contentColor,
                    )
                },
            )
        }
    }
}
