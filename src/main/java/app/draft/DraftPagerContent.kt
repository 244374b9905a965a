/*
 * Shows one horizontal pager page per draft tab. For each page it takes the UI state, list state
 * and holder at that page number, so every list needs an entry for every page. On entering
 * composition, a page has its list scrolled to the top. It then cross-fades between loading and
 * content.
 */
package app.draft

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.feed.ListStateHolder
import kotlinx.coroutines.CoroutineScope

@Composable
private fun DraftPagerContent(
    pagerState: PagerState,
    pages: List<DraftItemListUiState<Any>>,
    listStates: List<LazyListState>,
    drafts: List<ListStateHolder>,
    scope: CoroutineScope,
    onAction: (DraftListAction) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
) {
    HorizontalPager(pagerState) { page ->
        val pageState = pages[page]
        val draft = drafts[page]
        val listState = listStates[page]
        // Keyed on Unit, so this runs once each time the page enters composition and not on later
        // state changes.
        LaunchedEffect(Unit) {
            PageLoader(scope, pageState, draft)
        }
        // Fades over 400 ms whenever isInitialLoading flips, passing the flag to TabContent as
        // showLoading.
        Crossfade(pageState.isInitialLoading, animationSpec = tween(400)) { showLoading ->
            TabContent(showLoading, page, pageState, listState, onAction, onRefresh, onRetry)
        }
    }
}
