/*
 * Review counts per sentiment; each type wraps its own count and defaults to zero.
 */
package app.ui.history

data class ReviewCountUiState(
    val good: ReviewType.GoodReview = ReviewType.GoodReview(0),
    val normal: ReviewType.NormalReview = ReviewType.NormalReview(0),
    val bad: ReviewType.BadReview = ReviewType.BadReview(0)
)
