/*
 * Draws a titled screen with a top bar, a tab row and a horizontal pager holding one page per
 * SellStatus, with a snackbar host over the bottom. Each page reads its own state through uiState
 * and gets callbacks already bound to its status, so the caller keeps separate data per tab. The
 * pager's current page drives both the tab row and onPageSelected. A tab tap either scrolls the
 * shown list back to the top or animates to the tapped page.
 */
package app.item.list

import B0.O_2
import S0.j_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.PlaceholderState
import app.ui.SnackbarHost
import app.ui.SnackbarHostState
import app.ui.mylist.common.PagedListUiState
import kotlinx.coroutines.launch
import sell.SellStatus
import theme.ThemeCompose

@Composable
fun ItemListScreen(
    titleResId: Int,
    emptyMessageResId: Int,
    uiState: (SellStatus) -> PagedListUiState,
    snackbarHostState: SnackbarHostState,
    onClickAction: (ItemAction) -> Unit,
    onReachedBottom: (SellStatus) -> Unit,
    onRefresh: (SellStatus) -> Unit,
    onReloadWhenError: (SellStatus) -> Unit,
    onScrollToTop: suspend (SellStatus) -> Unit,
    showBottomBar: Boolean,
    modifier: Modifier,
    sellStatus: SellStatus,
    onPageSelected: (SellStatus) -> Unit,
    placeholderState: PlaceholderState,
) {
    // BottomCenter alignment puts the snackbar host, the last child, at the bottom edge on top of
    // the column.
    Box(
        modifier = modifier.background(ThemeCompose.background),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column {
            // The scope is cancelled when this leaves composition; it is needed because onTabClick
            // is not suspend while paging and scroll-to-top are.
            val coroutineScope = rememberCoroutineScope()
            // The pager has one page per SellStatus entry, so a page index is always a valid
            // ordinal and the start page follows the given sellStatus.
            val pagerState = rememberPagerState(initialPage = sellStatus.ordinal) { SellStatus.entries.size }
            // The effect is keyed on onPageSelected, so passing a new lambda instance restarts
            // collection, and snapshotFlow then reports the current page again at once.
            LaunchedEffect(pagerState, onPageSelected) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    onPageSelected(SellStatus.entries[page])
                }
            }
            ItemListTopBar(
                title = stringResource(titleResId),
                modifier = j_2.a(Modifier),
                onBack = { onClickAction(ItemAction.Back) },
                pagerState = pagerState,
                onTabClick = { status ->
                    // Tapping the tab of the page already shown scrolls that page back to the top
                    coroutineScope.launch {
                        // The comparison uses the ordinal because pages are indexed by enum order;
                        // reordering SellStatus entries moves the tabs and pages together.
                        if (pagerState.currentPage == status.ordinal) {
                            // onScrollToTop is a suspend call and runs inside the launched
                            // coroutine.
                            onScrollToTop(status)
                        } else {
                            pagerState.animateScrollToPage(status.ordinal)
                        }
                    }
                },
            )
            // SellStatus has exactly NOT_SOLD and SOLD, so keeping one page beyond the viewport
            // keeps both pages composed and their scroll state alive.
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 1,
            ) { page ->
                val status = SellStatus.entries[page]
                // uiState is called per page, so each tab reads only its own list state.
                ItemListPage(
                    uiState = uiState(status),
                    emptyMessageResId = emptyMessageResId,
                    onReachedBottom = { onReachedBottom(status) },
                    onRefresh = { onRefresh(status) },
                    onReloadWhenError = { onReloadWhenError(status) },
                    onClickAction = onClickAction,
                    showBottomBar = showBottomBar,
                    placeholderState = placeholderState,
                )
            }
        }
        SnackbarHost(hostState = snackbarHostState)
    }
}

/**
 * The tab row shares pagerState with the pager, so the selected tab follows swipes and taps alike.
 */
@Composable
fun ItemListTopBar(
    title: String,
    onBack: () -> Unit,
    pagerState: PagerState,
    onTabClick: (SellStatus) -> Unit,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier,
        color = ThemeCompose.white,
        elevation = O_2.a,
    ) {
        Column {
            TopAppBar(
                title = {
                    Text(text = title)
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_left_24),
                            contentDescription = null,
                        )
                    }
                },
            )
            ItemListTabs(
                pagerState = pagerState,
                onTabClick = onTabClick,
            )
        }
    }
}
