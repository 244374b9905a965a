/*
 * Suspends until cancelled, passing the pager's current page to onCount each time it changes.
 */
package profile

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun ObserveCountCoroutine(
        pagerState: PagerState,
        onCount: (Int) -> Unit
    ) {
    snapshotFlow { pagerState.currentPage }.collect(CountCollector(onCount))
}
