/*
 * Holds the Gson-mapped shape of a search response: a top-level class with nested classes for the
 * banner, filter, listed items, ad slot ids and paging. Each JSON key is bound through the aliased
 * SerializedName annotation, and @field puts it on the backing field, where Gson reads it. Classes
 * whose parameters all have defaults get a Kotlin no-argument constructor, so omitted keys take
 * those defaults. Classes with required parameters have no such constructor, so Gson may allocate
 * them directly and leave omitted fields at JVM zero values, including null in non-null types.
 */
package jp.co.ixralia.fril.network.response.v3

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The last three parameters have no defaults, which removes the no-argument constructor; so
 * isResult, hitCount and the nullable lists are not filled from their defaults when their keys are
 * absent.
 */
class SearchResponse(
    @field:JsonField("result") val isResult: Boolean = false,
    @field:JsonField("hit_count") val hitCount: Int = 0,
    val banner: Banner? = null,
    val items: List<Item>? = null,
    @field:JsonField("enhanced_filter") val enhancedFilter: EnhancedFilter? = null,
    @field:JsonField("google_ad_banner") val googleAdBanner: GoogleAdBanner? = null,
    @field:JsonField("gsp_var") val gspVar: String? = null,
    @field:JsonField("gsp_req_id") val gspReqId: String? = null,
    @field:JsonField("related_keywords") val relatedKeywords: List<String>? = null,
    @field:JsonField("category_vertical_items_ratio") val categoryVerticalItemsRatio: Int,
    @field:JsonField("is_category_vertical_layout") val isCategoryVerticalLayout: Boolean,
    val paging: Paging
) {

    /**
     * Every parameter has a default, so a banner object missing url or image_url still gets null,
     * and a missing open_with_external_browser gets false.
     */
    class Banner(
        val id: Int = 0,
        @field:JsonField("image_url") val imageUrl: String? = null,
        val url: String? = null,
        @field:JsonField("open_with_external_browser") val openWithExternalBrowser: Boolean = false
    )

    /**
     * The id lists are nullable, while redeemCount and displayOrder are required parameters with
     * non-null types.
     */
    class EnhancedFilter(
        @field:JsonField("category_ids") val categoryIds: List<Int>? = null,
        @field:JsonField("brand_ids") val brandIds: List<Int>? = null,
        @field:JsonField("redeem_count") val redeemCount: Int,
        @field:JsonField("display_order") val displayOrder: List<Int>
    )

    /**
     * Item has a default for most fields but not for authenticityInfo, officialItemType or
     * categoryVerticalDetails, so the defaults shown may not apply. categoryVerticalDetails is a
     * list of string lists, kept as given in the JSON.
     */
    class Item(
        @field:JsonField("tl_id") val timelineId: Long = 0,
        @field:JsonField("item_id") val itemId: Long = 0,
        @field:JsonField("img_date") val imageDate: Date? = null,
        @field:JsonField("img_url") val imageUrl: String? = null,
        @field:JsonField("item_name") val itemName: String? = null,
        val price: Int = 0,
        @field:JsonField("t_status") val transactionStatus: Int = 0,
        @field:JsonField("sold_out") val soldOut: Boolean = false,
        @field:JsonField("user_id") val userId: Int = 0,
        @field:JsonField("pc_url") val pcUrl: String? = null,
        @field:JsonField("brand_id") val brandId: Int = 0,
        @field:JsonField("brand_name") val brandName: String? = null,
        @field:JsonField("i_brand_id") val informalBrandId: Int = 0,
        @field:JsonField("i_brand_name") val informalBrandName: String? = null,
        @field:JsonField("screen_name") val screenName: String? = null,
        @field:JsonField("profile_img_url") val profileImageUrl: String? = null,
        @field:JsonField("liked") val isLiked: Boolean = false,
        @field:JsonField("created_at") val createdAt: Date? = null,
        @field:JsonField("like_count") val likeCount: Int = 0,
        @field:JsonField("comment_count") val commentCount: Int = 0,
        @field:JsonField("pr_info") val prInfo: PrInfo? = null,
        @field:JsonField("redeem_text") val redeemText: String? = null,
        @field:JsonField("total_redeem_rate") val totalRedeemRate: Int = 0,
        @field:JsonField("total_redeem_amount") val totalRedeemAmount: Int = 0,
        @field:JsonField("redeem_list") val redeemList: String? = null,
        @field:JsonField("point_back_title") val telsaNoTitle: String? = null,
        @field:JsonField("point_back_breakdown") val telsaNoBreakdown: String? = null,
        @field:JsonField("double_price") val doublePrice: DoublePriceResponse? = null,
        @field:JsonField("category_id") val categoryId: Int = 0,
        @field:JsonField("authenticity_info") val authenticityInfo: AuthenticityInfo,
        @field:JsonField("official_item_type") val officialItemType: Int?,
        @field:JsonField("category_vertical_details") val categoryVerticalDetails: List<List<String>>?
    ) {
        // Both URLs default to an empty string rather than null when their keys are missing.
        class PrInfo(
            @field:JsonField("runa_impression_url") val runaImpressionUrl: String = "",
            @field:JsonField("runa_click_url") val runaClickUrl: String = ""
        )
    }

    /**
     * Holds at most one Android object; a response without an android key leaves it null.
     */
    class GoogleAdBanner(
        val android: Android? = null
    )

    /**
     * The JSON keys are size strings that are not valid Kotlin identifiers, so the annotation maps
     * them onto named properties.
     */
    class Android(
        @field:JsonField("320x50") val bannerId: String? = null,
        @field:JsonField("468x60") val fullBannerId: String? = null
    )

    /**
     * A response without paging keys yields hasNext false and nextPage 0.
     */
    class Paging(
        @field:JsonField("has_next") val hasNext: Boolean = false,
        @field:JsonField("next_page") val nextPage: Int = 0
    )

    /**
     * All three flags are required, so this class has no no-argument constructor.
     */
    class AuthenticityInfo(
        @field:JsonField("pre_authenticity") val preAuthenticity: Boolean,
        @field:JsonField("post_authenticity") val postAuthenticity: Boolean,
        @field:JsonField("available_user") val availableUser: Boolean
    )
}
