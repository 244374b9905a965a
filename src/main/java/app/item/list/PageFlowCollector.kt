/*
 * Turns pager page changes into a flow and passes each current page, as a SellStatus, to
 * onPageSelected while collectPages suspends.
 */
package app.item.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import sell.SellStatus

class PageFlowCollector(
    val pagerState: PagerState,
    val onPageSelected: (SellStatus) -> Unit,
) {

    suspend fun collectPages() {
        snapshotFlow { pagerState.currentPage }
            .collect(PageIndexCollector(onPageSelected))
    }
}
