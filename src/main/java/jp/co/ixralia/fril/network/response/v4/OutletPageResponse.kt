/*
 * Holds the outlet page body that Gson maps into nested objects: both banner lists reuse
 * BannerResponse.Banner, and pickup brands and theme searches have their own nested types. Each
 * ThemeSearchItem pairs a theme and link with item cards, and each card may carry a
 * DoublePriceResponse.
 */
package jp.co.ixralia.fril.network.response.v4

import jp.co.ixralia.fril.network.response.v3.DoublePriceResponse
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every list defaults to empty, so a key missing from the JSON yields an empty list rather than
 * null for callers that iterate.
 */
class OutletPageResponse(
    @field:JsonField("top_banners")
    val topBanners: List<BannerResponse.Banner> = listOf(),
    @field:JsonField("pickup_brands")
    val pickupBrands: List<PickupBrand> = listOf(),
    @field:JsonField("theme_search_items")
    val themeSearchItems: List<ThemeSearchItem> = listOf(),
    @field:JsonField("middle_banners")
    val middleBanners: List<BannerResponse.Banner> = listOf(),
) {
    /**
     * Unlike PickupBrandsResponse.PickupBrand, this type reads the brand_id, brand_name and
     * image_url keys.
     */
    class PickupBrand(
        @field:JsonField("brand_id")
        val brandId: Int = 0,
        @field:JsonField("brand_name")
        val brandName: String? = null,
        @field:JsonField("image_url")
        val imageUrl: String? = null,
        @field:JsonField("url")
        val url: String? = null,
    )

    /**
     * The items property has no JsonField annotation, so Gson binds it by its own field name.
     */
    class ThemeSearchItem(
        @field:JsonField("id")
        val id: Int = 0,
        @field:JsonField("theme")
        val theme: String? = null,
        @field:JsonField("url")
        val url: String? = null,
        val items: List<Item> = listOf(),
    ) {
        class Item(
            @field:JsonField("id")
            val id: Long = 0,
            @field:JsonField("image_url")
            val imageUrl: String? = null,
            @field:JsonField("brand_name")
            val brandName: String? = null,
            @field:JsonField("price")
            val price: Int = 0,
            @field:JsonField("sold_out")
            val isSoldOut: Boolean = false,
            @field:JsonField("liked")
            val isLiked: Boolean = false,
            @field:JsonField("double_price")
            val doublePrice: DoublePriceResponse? = null,
        )
    }
}
