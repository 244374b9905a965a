/*
 * Loads the next page of reviews for the selected tab, but only when that tab is not already
 * loading and its paging state has a next page.
 */
package jp.co.ixralia.fril.ui.profile

import app.brands2.UserReviewViewModel

class ScrollToEndReference(private val receiver: UserReviewViewModel) : () -> Unit {
    override fun invoke() {
        val ordinal = receiver.selectedTab.ordinal
        if (!receiver.tabStates[ordinal].isLoading && receiver.pagingStates[ordinal].hasNext) {
            receiver.tabStates[ordinal] = receiver.tabStates[ordinal].copy(isLoading = true)
            receiver.loadReviews(receiver.pagingStates[ordinal].nextMaxId)
        }
    }
}
