/*
 * Models one page of reviews: the entries, good, normal and bad tallies, a number, and a next-page
 * flag.
 */
package jp.co.ixralia.fril.network.response.v2

import java.util.Date

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The reviews list is nullable, so callers must handle null separately from an empty page. Count
 * is not nullable.
 */
data class Reviews(
        @JsonField("reviews") val reviews: List<Review>?,
        @JsonField("count") val count: Count,
        @JsonField("num") val num: Int,
        @JsonField("has_next") val hasNext: Boolean
) {
    /**
     * Only profile image, comment and url are nullable. reviewDate is typed as a Date, so the JSON
     * parser must turn "review_date" into one.
     */
    data class Review(
            @JsonField("review_id") val reviewId: Int,
            @JsonField("review") val review: Int,
            @JsonField("user_id") val userId: Int,
            @JsonField("profile_img") val profileImageUrl: String?,
            @JsonField("reviewer") val reviewer: String,
            @JsonField("comment") val comment: String?,
            @JsonField("review_date") val reviewDate: Date,
            @JsonField("url") val url: String?
    )
    /**
     * Three separate integer tallies, one for each rating bucket.
     */
    data class Count(
            @JsonField("good") val good: Int,
            @JsonField("normal") val normal: Int,
            @JsonField("bad") val bad: Int
    )

}
