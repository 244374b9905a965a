/*
 * Holds one page of users parsed from JSON, where Gson maps each snake_case key to its property
 * through the aliased SerializedName annotation.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class Users(
    @JsonField("result") val isResult: Boolean,
    @JsonField("users") val users: List<User>?,
    @JsonField("paging") val paging: Paging?
) {

    /**
     * Only isFollowing is a var, so the follow state of a parsed User can be changed in place.
     */
    data class User(
        @JsonField("id") val id: Int,
        @JsonField("user_id") val userId: Int,
        @JsonField("screen_name") val screenName: String,
        @JsonField("profile_img_url") val profileImageUrl: String,
        @JsonField("following") var isFollowing: Boolean = false
    )

    data class Paging(@JsonField("has_next") val hasNext: Boolean)
}
