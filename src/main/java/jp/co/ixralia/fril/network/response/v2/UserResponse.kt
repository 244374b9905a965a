/*
 * Describes the JSON shape of a user payload so Gson can map it onto Kotlin objects. The top-level
 * object wraps a single "user" object, which nests a shop, review counts and a list of brand
 * entries taken from the v3 brands response. The @field target places each serialized name on the
 * backing field, where Gson looks for it. These classes only hold data and do no checks or
 * conversions.
 */
package jp.co.ixralia.fril.network.response.v2

import jp.co.ixralia.fril.network.response.v3.BrandsResponse
import com.google.gson.annotations.SerializedName as JsonField

/**
 * data is null when the body has no "user" key or that key holds JSON null.
 */
data class UserResponse(
        @field:JsonField("user")
        val data: UserDataResponse?
) {

    /**
     * Non-null Int properties such as itemCount, gender and provinceId compile to primitive
     * fields, so an absent key leaves them at 0 instead of failing. Dates such as createdAt and
     * birthDay stay as raw strings with no parsing here. Most properties are var, so callers can
     * change an instance after parsing.
     */
    data class UserDataResponse(
            @field:JsonField("id")
            var id: Int,
            @field:JsonField("encrypted_easy_id")
            var encryptedEasyId: String?,
            @field:JsonField("email")
            var email: String?,
            @field:JsonField("created_at")
            var createdAt: String?,
            @field:JsonField("confirmed_at")
            var confirmedAt: String?,
            @field:JsonField("profile_img_url")
            var profileImageUrl: String?,
            @field:JsonField("screen_name")
            var screenName: String?,
            @field:JsonField("bio")
            var bio: String?,
            @field:JsonField("shop")
            var shop: ShopResponse?,
            @field:JsonField("item_count")
            var itemCount: Int,
            @field:JsonField("friends_count")
            var friendsCount: Int,
            @field:JsonField("follower_count")
            var followerCount: Int,
            @field:JsonField("review_count")
            var reviewCount: ReviewCountResponse?,
            @field:JsonField("favorite_brands")
            var favoriteBrands: List<BrandsResponse.Brand>?,
            @field:JsonField("last_name")
            var lastName: String?,
            @field:JsonField("first_name")
            var firstName: String?,
            @field:JsonField("kana_last_name")
            var kanaLastName: String?,
            @field:JsonField("kana_first_name")
            var kanaFirstName: String?,
            @field:JsonField("tell")
            var tell: String?,
            @field:JsonField("birth_day")
            var birthDay: String?,
            @field:JsonField("gender")
            var gender: Int,
            @field:JsonField("zipcode")
            var zipCode: String?,
            @field:JsonField("province_id")
            var provinceId: Int,
            @field:JsonField("cities")
            var cities: String?,
            @field:JsonField("address1")
            var address1: String?,
            @field:JsonField("address2")
            var address2: String?,
            @field:JsonField("has_tenant_selling_fee")
            var hasTenantSellingFee: Boolean?,
            @field:JsonField("verified_badge_status")
            val verifiedBadgeStatus: Int? = null,
            @field:JsonField("identification_flag")
            val identificationFlag: Int? = null
    )

    /**
     * Holds the three counts under "review_count". A missing key reads as 0 by the same
     * primitive-field rule.
     */
    data class ReviewCountResponse(
            @field:JsonField("good")
            val good: Int,
            @field:JsonField("normal")
            val normal: Int,
            @field:JsonField("bad")
            val bad: Int
    )

    /**
     * Both properties are nullable, so a "shop" object that omits a key leaves that property null.
     */
    data class ShopResponse(
            @field:JsonField("name")
            var name: String?,
            @field:JsonField("cover_image_url")
            var coverImageUrl: String?
    )

}
