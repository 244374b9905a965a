/*
 * Animates the pager to the tab's page, doing nothing when already there.
 */
package app.draft

import androidx.compose.foundation.pager.PagerState

private suspend fun TabSwitchAction(
    tab: DraftType,
    pagerState: PagerState,
) {
    val index = tab.ordinal
    if (index != pagerState.currentPage) {
        pagerState.animateScrollToPage(index)
    }
}
