/*
 * Holds the numbers of good, normal and bad reviews.
 */
package app.items3

data class ReviewCount(
    val good: Int,
    val normal: Int,
    val bad: Int
)
