/*
 * Builds a help screen where a header with a title bar and one tab per TransactionTab sits above a
 * horizontal pager with one page per tab. HelpScreen creates a single PagerState and passes it to
 * both the header and the pager. Tapping a tab scrolls the pager to that tab, and swiping the
 * pager changes currentPage, which moves the tab selection and its indicator. A page index always
 * equals a TransactionTab ordinal. Page content comes from TransactionInquiryPager.
 */
package app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import app.ui.LoadingIndicator
import app.ui.PagerTab
import app.ui.TopAppBar
import app.theme.ColorPalette
import com.google.accompanist.pager.pagerTabIndicatorOffset
import jp.co.ixralia.fril.ui.help.HelpEntry
import jp.co.ixralia.fril.ui.help.showHelpItem
import kotlinx.coroutines.launch

/**
 * The surface supplies the header's colour and shadow, so the app bar and tab row inside it are
 * transparent and the app bar has zero elevation.
 */
@Composable
internal fun HelpPage(
    title: String,
    onBack: () -> Unit,
    pagerState: PagerState,
    modifier: Modifier,
) {
    // scrollToPage is a suspend function and tab clicks run outside composition, so this
    // composition-bound scope launches the scroll.
    val scope = rememberCoroutineScope()
    Surface(
        modifier = modifier,
        color = ColorPalette.headerBackground,
        elevation = AppBarDefaults.TopAppBarElevation,
    ) {
        Column {
            TopAppBar(
                title = title,
                navigateUp = onBack,
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            )
            // Selection is read from the pager, so a swipe updates the highlighted tab without any
            // separate state. The empty divider removes the line under the row.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color.Transparent,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                        color = MaterialTheme.colors.primary,
                    )
                },
                divider = {},
            ) {
                // Tabs follow enum order, so the tab for an entry with ordinal 1 jumps straight to
                // page 1 with no animation.
                for (tab in TransactionTab.entries) {
                    PagerTab(
                        text = stringResource(tab.titleResId),
                        selected = tab.ordinal == pagerState.currentPage,
                        onClick = { scope.launch { pagerState.scrollToPage(tab.ordinal) } },
                    )
                }
            }
        }
    }
}

/**
 * Fills the available space and centres the text from the tab's emptyMessageResId.
 */
@Composable
internal fun TabTitle(state: TransactionTab) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Content alpha of 0.54 dims the message against normal text.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(stringResource(state.emptyMessageResId))
        }
    }
}

/**
 * Shows one row per item through showHelpItem, followed by a footer that holds the loading
 * indicator.
 */
@Composable
internal fun HelpItemList(
    items: List<HelpEntry.TransactionItem>,
    showProgress: Boolean,
    listState: LazyListState,
    onClick: (HelpEntry.TransactionItem) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.background(Color.White),
        state = listState,
    ) {
        items(items) { item ->
            showHelpItem(
                item = item,
                onClick = onClick
            )
        }

        // The footer is always added, so the list has items.size + 1 entries, and even an empty
        // list has one. When showProgress is false, the footer box is empty.
        item {
            Box(Modifier.fillMaxWidth().background(ColorPalette.contentBackground)) {
                if (showProgress) LoadingIndicator()
            }
        }
    }
}

@Composable
internal fun HelpScreen(
    title: String,
    uiStates: (TransactionTab) -> TransactionInquiryUiState,
    clickAction: (HelpEvent) -> Unit,
    onLoadMore: (TransactionTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count is the number of enum entries, and the screen opens on SELL. Reordering the
    // enum changes which page SELL is.
    val pagerState: PagerState = rememberPagerState(initialPage = TransactionTab.SELL.ordinal) {
        TransactionTab.entries.size
    }
    Column(modifier.fillMaxSize()) {
        // Keeps the header's shadow drawn above the pager
        HelpPage(title, { clickAction(HelpEvent.NavigateUp) }, pagerState, Modifier.zIndex(1f))
        // Each page builds a TransactionInquiryPager from the same callbacks and renders the page
        // for its index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().background(ColorPalette.contentBackground),
            verticalAlignment = Alignment.Top,
        ) { page ->
            with(TransactionInquiryPager(uiStates, clickAction, onLoadMore)) { Page(page) }
        }
    }
}
