package app.item.list

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sell.SellStatus

class PageSelectHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onPageLoaded: suspend (SellStatus) -> Unit,
) : (SellStatus) -> Unit {

    /**
     * The page's enum ordinal is used as the pager index, so SellStatus order must match the page
     * order.
     */
    override fun invoke(page: SellStatus) {
        scope.launch {
            val pageIndex = page.ordinal
            // Selecting the page already shown runs the action; any other page is scrolled to.
            if (pageIndex == pagerState.currentPage) {
                onPageLoaded(page)
            } else {
                // Scrolling changes currentPage, which PageFlowCollector then reports as a
                // selection.
                pagerState.animateScrollToPage(pageIndex)
            }
        }
    }
}
