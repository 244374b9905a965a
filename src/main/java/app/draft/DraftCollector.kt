/*
 * Reports each current pager page to onItem as the DraftType at that index.
 */
package app.draft

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

private suspend fun DraftCollector(
    pagerState: PagerState,
    onItem: (DraftType) -> Unit,
) {
    // Page numbers index DraftType.entries, so the pages must follow the enum order.
    snapshotFlow { pagerState.currentPage }
        .collect { onItem(DraftType.entries[it]) }
}
