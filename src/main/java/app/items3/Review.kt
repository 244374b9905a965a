/*
 * Describes one review of a user, with a Good, Normal or Bad evaluation and optional image and
 * link URLs.
 */
package app.items3

import java.util.Date

data class Review(
    val id: Int,
    val evaluation: ReviewEvaluation,
    val userId: Int,
    val profileImageUrl: String?,
    val userName: String,
    val comment: String,
    val reviewDate: Date,
    val url: String?
) {
    enum class ReviewEvaluation(private val rawValue: Int) {
        Good(1),
        Normal(2),
        Bad(3);

        companion object {}

        val value get() = this.rawValue
    }
}
