/*
 * Lays out one pager page per TransactionType entry, with the page index equal to the entry's
 * ordinal, so tabStates and tabRatings must hold one state per entry in that order. The screen
 * reports each settled page through PositionCollector to onTabChange, and tab taps scroll the
 * pager. Each ReviewPage keeps its own list state, draws the summary header, one ReviewItem row
 * per review and a loading or empty footer, and calls onScrollToEnd when its last item is visible
 * and reviews are loaded.
 */
package reviewlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.items3.Review
import app.items3.TransactionType
import app.ui.LoadingIndicator
import app.ui.SnackbarHelper
import app.ui.SnackbarHost
import app.ui.TopAppBar
import app.ui.history.PositionCollector
import app.ui.history.ReviewClickEvent
import app.ui.history.ReviewListItemUiState
import app.ui.history.ReviewSummaryContent
import app.ui.history.ReviewSummaryUiState
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

/**
 * A user's reviews (ReviewListActivity): a top bar titled with the user's name, one tab per
 * transaction type and, per tab, the review counts (a tap filters by that evaluation) over the
 * reviews; the end of a list asks for the next page.
 */
@Composable
fun ReviewListScreen(
    userName: String,
    tabStates: List<ReviewListItemUiState>,
    tabRatings: List<ReviewSummaryUiState>,
    snackbarHostState: SnackbarHelper,
    onAction: (ReviewClickEvent) -> Unit,
    onTabChange: (TransactionType) -> Unit,
    onScrollToEnd: () -> Unit,
    selectedTab: TransactionType,
) {
    val types = TransactionType.entries
    // The pager starts on selectedTab's ordinal; rememberPagerState reads initialPage only on
    // first composition, so a later selectedTab does not move it.
    val pagerState = rememberPagerState(initialPage = selectedTab.ordinal) { types.size }
    val scope = rememberCoroutineScope()
    // Keyed on onTabChange too, so a new callback restarts the collection. settledPage changes
    // only once a swipe or tap animation comes to rest, and snapshotFlow skips equal values, so a
    // partial swipe reports nothing.
    LaunchedEffect(pagerState, onTabChange) {
        snapshotFlow { pagerState.settledPage }.collect(PositionCollector(onTabChange))
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // An empty userName gets a title without the name; any other name is formatted into
            // the second string. Up navigation leaves as ClickUnspecified.
            TopAppBar(
                title = if (userName.isEmpty()) stringResource(R.string.string_7f1305bc)
                else stringResource(R.string.string_7f1305bd, userName),
                navigateUp = { onAction(ReviewClickEvent.ClickUnspecified) },
                elevation = 0.dp,
            )
            val context = LocalContext.current
            TabRow(selectedTabIndex = pagerState.currentPage) {
                // animateScrollToPage suspends, so a tap launches it in the remembered scope; the
                // page it settles on then reaches onTabChange through the collector above.
                types.forEachIndexed { index, type ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(type.getLabel(context)) },
                    )
                }
            }
            // page indexes both lists directly, so a list shorter than TransactionType.entries
            // throws when that page composes.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                ReviewPage(tabStates[page], tabRatings[page], onAction, onScrollToEnd)
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun ReviewPage(
    state: ReviewListItemUiState,
    rating: ReviewSummaryUiState,
    onAction: (ReviewClickEvent) -> Unit,
    onScrollToEnd: () -> Unit,
) {
    val listState = rememberLazyListState()
    // derivedStateOf turns scroll positions into one boolean, so the effect below reruns only when
    // it flips. Example: header, 20 reviews and the loading footer make 22 items; atEnd holds once
    // index 21 is visible.
    val atEnd = remember(listState) {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            last != null && last.index >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Rerunning on items.size asks again when a new page arrives while the end is still visible.
    // The isNotEmpty check stops a request on an empty list, where the header and empty text alone
    // leave the last item visible.
    LaunchedEffect(atEnd.value, state.items.size) {
        if (atEnd.value && state.items.isNotEmpty()) onScrollToEnd()
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        item {
            ReviewSummaryContent(rating) { onAction(ReviewClickEvent.ClickReviewSummary(it)) }
        }
        // Keys are review ids; LazyColumn throws on a duplicate key, so ids must be unique within
        // one page's list.
        items(state.items, key = { it.id }) { review ->
            ReviewItem(review) { onAction(ReviewClickEvent.ClickReviewItem(review)) }
        }
        if (state.isLoading) {
            item { LoadingIndicator() }
        } else if (state.items.isEmpty()) {
            item {
                Text(
                    stringResource(R.string.string_7f1305bc),
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                )
            }
        }
    }
}

@Composable
private fun ReviewItem(review: Review, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(review.userName)
        Text(SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(review.reviewDate))
        Text(stringResource(review.evaluation.titleRes()))
        // The comment line is left out when empty, and ReviewRepository turns a null comment into
        // an empty one.
        if (review.comment.isNotEmpty()) Text(review.comment, modifier = Modifier.padding(top = 8.dp))
    }
    Divider()
}

/**
 * The when is exhaustive, so a new evaluation entry fails to compile until it has a title.
 */
private fun Review.ReviewEvaluation.titleRes(): Int = when (this) {
    Review.ReviewEvaluation.Good -> R.string.good
    Review.ReviewEvaluation.Normal -> R.string.normal
    Review.ReviewEvaluation.Bad -> R.string.bad
}
