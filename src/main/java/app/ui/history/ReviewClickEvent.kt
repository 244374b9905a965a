/*
 * Click events the UI can emit: a single review, a review-type summary, or an unspecified target.
 */
package app.ui.history

import app.items3.Review

sealed interface ReviewClickEvent {
    data class ClickReviewItem(
        val review: Review
    ) : ReviewClickEvent

    data class ClickReviewSummary(
        val reviewType: ReviewType
    ) : ReviewClickEvent

    object ClickUnspecified : ReviewClickEvent
}
