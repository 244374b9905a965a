package app.home.tabs

import app.ui2.ScrollToTopDispatcher
import jp.co.ixralia.fril.ui.components.LoopPagerState

/**
 * Scrolls to [targetPage], or lets [onPageReached] scroll to top when that page is already current.
 */
internal suspend fun loopPagerSync(
    pagerState: LoopPagerState,
    targetPage: Int,
    onPageReached: ScrollToTopDispatcher
) {
    // Tapping the tab of the page already shown scrolls that page to top instead of animating.
    if (pagerState.currentPageState.intValue == targetPage) {
        onPageReached.scrollToTop()
    } else {
        // Suspends until the animation finishes or the calling coroutine is cancelled.
        pagerState.animateToPage(targetPage, LoopPagerState.scrollAnimationSpec)
    }
}
