/*
 * Holds a shop lookup result as parsed from JSON by Gson: a success flag plus an optional shop and
 * an optional user, each a nested data class. The aliased SerializedName annotation maps
 * snake_case keys to camelCase properties, and properties without it use their own names as keys.
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys absent from the JSON keep these defaults.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class ShopResultResponse(
        val result: Boolean = false,
        val shop: Shop? = null,
        val user: User? = null
) {

    data class Shop(
            val name: String? = null,
            @b_2("cover_image_url")
            val coverImageUrl: String? = null,
            @b_2("items_count")
            val itemsCount: Int = 0,
            val url: String? = null,
            @b_2("alias_name")
            val aliasName: String? = null,
            @b_2("display_official_icon")
            val isDisplayOfficialIcon: Boolean = false
    )

    /**
     * The review key holds a ReviewCount of good, normal and bad ratings, and favoriteBrands
     * reuses the brand type from BrandsResponse.
     */
    data class User(
            val id: Int = 0,
            @b_2("business_user_type")
            val businessUserType: Int? = null,
            @b_2("screen_name")
            val screenName: String? = null,
            @b_2("profile_img_url")
            val profileImageUrl: String? = null,
            val bio: String? = null,
            @b_2("created_at")
            val createdAt: String? = null,
            @b_2("review")
            val reviewCount: ReviewCount? = null,
            @b_2("friends_count")
            val friendsCount: Int = 0,
            @b_2("followers_count")
            val followersCount: Int = 0,
            @b_2("favorite_brands")
            val favoriteBrands: List<BrandsResponse.Brand>? = null,
            @b_2("following")
            val isFollowing: Boolean = false,
            @b_2("blocking")
            val isBlocking: Boolean = false,
            @b_2("verified_badge")
            val isVerifiedBadge: Boolean = false,
            @b_2("verified_badge_status")
            val verifiedBadgeStatus: Int? = null
    )

    data class ReviewCount(
            val good: Int = 0,
            val normal: Int = 0,
            val bad: Int = 0
    )

}
