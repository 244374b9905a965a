package app.home.tabs

import app.ui.PagerState
import app.ui2.ScrollToTopDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Scrolls to [targetPage], or lets [onPageReached] scroll to top when that page is already current.
 * TabClickHandler launches one per tab click (the continuation argument is unused).
 */
internal class LoopPagerSyncLambda(
    private val pagerState: PagerState,
    private val targetPage: Int,
    private val onPageReached: ScrollToTopDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tapping the tab of the page already shown scrolls that page to top instead of animating.
        if (pagerState.currentPage == targetPage) {
            onPageReached.scrollToTop()
        } else {
            // Suspends until the animation finishes or the calling coroutine is cancelled.
            pagerState.animateToPage(targetPage, PagerState.scrollAnimationSpec)
        }
    }
}
