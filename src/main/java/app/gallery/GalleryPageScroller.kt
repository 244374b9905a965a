/*
 * Moves the pager one page in the given direction with the shared scroll animation, so
 * PageNavigator's buttons cycle endlessly through the pages.
 */
package app.gallery

import app.ui.PagerState
import kotlinx.coroutines.CoroutineScope

// Animates the loop pager one page back or forward, wrapping around at either end.
class GalleryPageScroller(
    private val direction: PageDirection,
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    /**
     * mod keeps the target within 0 to pageCount-1: with 5 pages, PREVIOUS from page 0 goes to
     * page 4 and NEXT from page 4 goes to page 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (direction) {
            PageDirection.PREVIOUS -> {
                val target = pagerState.currentPage - 1
                val pageCount = pagerState.pageCount
                pagerState.animateToPage(target.mod(pageCount), PagerState.scrollAnimationSpec)
            }
            PageDirection.NEXT -> {
                val target = pagerState.currentPage + 1
                val pageCount = pagerState.pageCount
                pagerState.animateToPage(target.mod(pageCount), PagerState.scrollAnimationSpec)
            }
        }
    }
}
