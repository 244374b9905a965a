/*
 * Gson model of a page of followed users with their items; all-default constructors give Kotlin a
 * no-arg constructor, so Gson keeps defaults for absent keys.
 */
package jp.co.ixralia.fril.network.response

import com.google.gson.annotations.SerializedName

class FollowingUsersResponse(
    @SerializedName("has_next")
    val hasNext: Boolean = false,
    @SerializedName("users")
    val users: List<User> = emptyList()
) {
    /**
     * items reuses the my-list item model.
     */
    class User(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("user_id") val userId: Int = 0,
        @SerializedName("screen_name") val screenName: String? = null,
        @SerializedName("profile_img_url") val profileImageUrl: String? = null,
        @SerializedName("verified_badge_status") val verifiedBadgeStatus: Int? = null,
        @SerializedName("items") val items: List<MyListItemResponse> = emptyList()
    )
}
