/*
 * Loads one page of a user's reviews on the io dispatcher and converts the response into a
 * ReviewResult of evaluation counts, review entries and a next-page flag. Any error, including an
 * unknown evaluation value, comes back as a failed Result, and cancellation is rethrown.
 */
package app.account

import app.constants.AppServices
import app.items3.Review
import app.items3.ReviewCount
import app.items3.ReviewResult
import app.items3.TransactionType
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v2.Reviews
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import logging.Logger

class ReviewRepository(private val service: ApiService) {
    suspend fun fetchReviews(
        userId: Int?,
        reviewType: Review.ReviewEvaluation?,
        page: Int,
        type: TransactionType
    ): Result<ReviewResult> =
        withContext(AppServices.io) {
            // The first onFailure rethrows cancellation before the second runs, so only real
            // failures are logged.
            runCatching {
                // Maps the transaction filter to the query value sent to getUserReviews; the when
                // covers all three TransactionType cases.
                val reviewerTypeParam: String = when (type) {
                    TransactionType.All -> "all"
                    TransactionType.Purchase-> "purchases"
                    TransactionType.Sell -> "sales"
                }
                // A null userId is sent as 0, and a null reviewType sends a null evaluation value.
                val reviews = service.getUserReviews(
                    page,
                    userId ?: 0,
                    reviewerTypeParam,
                    reviewType?.value
                )
                reviews.toReviewPage()
            }.onFailure { cause ->
                if (cause is CancellationException) throw cause
            }.onFailure { cause ->
                Logger.error(cause)
            }
        }

    private fun Reviews.toReviewPage(): ReviewResult {
        val count = this.count.let {
            ReviewCount(
                good = it.good,
                bad = it.bad,
                normal = it.normal
            )
        }
        // A null reviews list becomes an empty list, and a null comment becomes an empty string.
        val reviews = this.reviews?.map { reviewDataResponse ->
            Review(
                reviewId = reviewDataResponse.reviewId,
                review = Review.ReviewEvaluation.values().firstOrNull {
                    // A value that matches no evaluation throws here, which fails the whole page
                    // through runCatching instead of dropping one entry.
                    it.value == reviewDataResponse.review
                }?: throw IllegalArgumentException("Unexpected rawValue is passed."),
                userId = reviewDataResponse.userId,
                profilePhotoUrl = reviewDataResponse.profileImageUrl,
                reviewer = reviewDataResponse.reviewer,
                comment = reviewDataResponse.comment ?: "",
                reviewDate = reviewDataResponse.reviewDate,
                itemUrl = reviewDataResponse.url
            )
        } ?: listOf()

        return ReviewResult(
            count = count,
            results = reviews,
            hasNext = hasNext
        )
    }
}
