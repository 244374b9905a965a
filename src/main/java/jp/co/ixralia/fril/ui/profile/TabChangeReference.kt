/*
 * Switches the selected review tab and reports the tab view. Reselecting the current tab does
 * nothing.
 */
package jp.co.ixralia.fril.ui.profile

import app.items3.TransactionType
import app.brands2.UserReviewViewModel

class TabChangeReference(private val receiver: UserReviewViewModel) : (TransactionType) -> Unit {
    override fun invoke(type: TransactionType) {
        if (receiver.selectedTab != type) {
            receiver.selectedTab = type
            val ordinal = type.ordinal
            // A tab with no nextMaxId is flagged as first loading and loading, and its reviews are
            // then requested starting from null.
            if (receiver.pagingStates[ordinal].nextMaxId == null) {
                receiver.tabStates[ordinal] =
                    receiver.tabStates[ordinal].copy(isFirstLoading = true, isLoading = true)
                receiver.loadReviews(null)
            }
            receiver.trackTimelineTab()
        }
    }
}
