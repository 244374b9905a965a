package app.draft

import androidx.compose.foundation.pager.PagerState

private suspend fun TabSwitchAction(
    tab: DraftType,
    repository: PagerState,
) {
    val index = tab.ordinal
    // Skips the scroll animation when the pager is already on the requested tab.
    if (index != repository.currentPage) {
        repository.animateScrollToPage(index)
    }
}
