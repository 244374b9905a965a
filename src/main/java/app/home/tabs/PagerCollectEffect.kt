package app.home.tabs

import androidx.compose.runtime.snapshotFlow
import app.ui.PagerState
import app.ui2.ScrollToTopDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts two independent collectors in scope and returns without waiting for them; they live until
 * scope is cancelled.
 */
suspend fun PagerCollectEffect(
    scope: CoroutineScope,
    pagerState: TabsState,
    activeSheet: PagerState,
    onScrollSettled: () -> Unit,
    flagSource: ScrollToTopDispatcher,
    onFlagSettled: () -> Unit,
) {
    scope.launch {
        // Collect page changes and move the pager to them
        PagerPageCollector(pagerState, activeSheet, onScrollSettled)
    }

    scope.launch {
        // Collect the scroll-to-top flag, scroll up and notify
        PagerFlagCollectEffect(pagerState, flagSource, onFlagSettled)
    }
}

private suspend fun PagerPageCollector(
    pagerState: TabsState,
    activeSheet: PagerState,
    onScrollSettled: () -> Unit,
) {
    // Negative values mean no pending page and are ignored; onScrollSettled runs only after
    // scrollToPage returns.
    snapshotFlow { StatusGetter(pagerState).invoke() as Int }.collect { page ->
        if (page >= 0) {
            activeSheet.scrollToPage(page)
            onScrollSettled()
        }
    }
}

private suspend fun PagerFlagCollectEffect(
    pagerState: TabsState,
    flagSource: ScrollToTopDispatcher,
    onFlagSettled: () -> Unit,
) {
    // Only a true flag triggers a scroll; onFlagSettled runs after scrollToTop completes,
    // presumably so the flag can be cleared.
    snapshotFlow { BooleanStateGetter(pagerState).invoke() as Boolean }.collect { flag ->
        if (flag) {
            flagSource.scrollToTop()
            onFlagSettled()
        }
    }
}
