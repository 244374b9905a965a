/*
 * Runs until cancelled, calling onPageChange with the pager's current page whenever that page
 * changes.
 */
package app.pager

import androidx.compose.runtime.snapshotFlow
import app.ui.PagerState

suspend fun PageIndexCollector(pagerState: PagerState, onPageChange: (Int) -> Unit) {
    snapshotFlow(CurrentPageReference(pagerState)).collect(Collector(onPageChange))
}
