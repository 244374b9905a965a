/*
 * Launches two independent collectors that keep the pager in step with TabsState: one scrolls to
 * each requested page, the other scrolls to the top when a flag turns true, and each calls back
 * once its action is done.
 */
package app.home.tabs

import androidx.compose.runtime.snapshotFlow
import app.ui.PagerState
import app.ui2.ScrollToTopDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns once both collectors are launched; they keep running until scope is cancelled.
 */
suspend fun PagerCollectEffect(
    scope: CoroutineScope,
    tabState: TabsState,
    pagerState: PagerState,
    onScrollSettled: () -> Unit,
    scrollToTop: ScrollToTopDispatcher,
    onFlagSettled: () -> Unit,
) {
    scope.launch {
        // Collect page changes and move the pager to them
        PagerPageCollector(tabState, pagerState, onScrollSettled)
    }

    scope.launch {
        // Collect the scroll-to-top flag, scroll up and notify
        PagerFlagCollectEffect(tabState, scrollToTop, onFlagSettled)
    }
}

private suspend fun PagerPageCollector(
    tabState: TabsState,
    pagerState: PagerState,
    onScrollSettled: () -> Unit,
) {
    // snapshotFlow does not re-emit an equal value, so one page request scrolls once; negative
    // values are skipped.
    snapshotFlow { StatusGetter(tabState).invoke() as Int }.collect { page ->
        if (page >= 0) {
            pagerState.scrollToPage(page)
            onScrollSettled()
        }
    }
}

private suspend fun PagerFlagCollectEffect(
    tabState: TabsState,
    scrollToTop: ScrollToTopDispatcher,
    onFlagSettled: () -> Unit,
) {
    // A new scroll-to-top is seen only after the value has gone false and back to true.
    snapshotFlow { BooleanStateGetter(tabState).invoke() as Boolean }.collect { flag ->
        if (flag) {
            scrollToTop.scrollToTop()
            onFlagSettled()
        }
    }
}
