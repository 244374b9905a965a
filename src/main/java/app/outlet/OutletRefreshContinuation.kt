/*
 * Scrolls the list to item 0, and only after that returns does it animate the pager with true and
 * 0.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyListState
import app.ui.PagerController

internal suspend fun refreshOutlet(listState: LazyListState, pager: PagerController) {
    listState.animateScrollToItem(0)
    pager.animateToPage(true, 0.0f)
}
