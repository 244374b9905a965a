package repository

import app.items3.Review
import app.items3.ReviewCount
import app.items3.ReviewResult
import app.items3.TransactionType
import app.network.ApiService
import kotlinx.coroutines.CancellationException
import logging.Logger

/**
 * A user's reviews, one page at a time (app.brands2.UserReviewViewModel): the page after
 * nextMaxId (the id of the last review shown; null for the first page) of the reviews left on
 * the user's sales, purchases or both, optionally only those with one evaluation.
 */
class ReviewRepository(private val service: ApiService) {
    suspend fun fetchReviews(
        nextMaxId: Int?,
        after: Review.ReviewEvaluation?,
        userId: Int,
        transactionType: TransactionType,
    ): Result<ReviewResult> = runCatching {
        val countType = when (transactionType) {
            TransactionType.All -> "all"
            TransactionType.Sell -> "sales"
            TransactionType.Purchase -> "purchases"
        }
        val page = service.getUserRatedItems(userId, nextMaxId ?: 0, countType, after?.value)
        ReviewResult(
            count = ReviewCount(page.count.good, page.count.normal, page.count.bad),
            reviews = page.reviews.orEmpty().map { review ->
                Review(
                    id = review.reviewId,
                    evaluation = Review.ReviewEvaluation.entries.first { it.value == review.review },
                    userId = review.userId,
                    profileImageUrl = review.profileImageUrl,
                    userName = review.reviewer,
                    comment = review.comment.orEmpty(),
                    reviewDate = review.reviewDate,
                    url = review.url,
                )
            },
            hasNext = page.hasNext,
        )
    }.onFailure {
        // runCatching also catches cancellation, which must still end the coroutine.
        if (it is CancellationException) throw it
        Logger.error(it)
    }
}
