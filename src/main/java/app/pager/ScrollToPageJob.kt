/*
 * Suspends while the pager animates to page using the shared scroll animation spec.
 */
package app.pager

import app.ui.PagerState

suspend fun ScrollToPageJob(pagerState: PagerState, page: Int) {
    pagerState.animateToPage(page, PagerState.scrollAnimationSpec)
}
