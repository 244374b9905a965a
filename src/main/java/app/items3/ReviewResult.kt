/*
 * Bundles one page of reviews with the review counts and whether another page exists.
 */
package app.items3

data class ReviewResult(
    val count: ReviewCount,
    val reviews: List<Review>,
    val hasNext: Boolean
)
