/*
 * Mirrors one saved search as the server returns it: query and excluded-query text; brand,
 * category, size, color, status and business-type filters; min and max bounds; sort fields;
 * notification frequency; and a list of items. Every filter field is nullable and defaults to
 * null. id and userId default to 0, and items defaults to an empty list.
 */
package jp.co.ixralia.fril.network.response.v3

import jp.co.ixralia.fril.network.response.MyListItemResponse
import com.google.gson.annotations.SerializedName as JsonField

/**
 * This is not a data class, so equality is by reference. Brand, category, size and color ids
 * arrive as IntArray, while statuses and businessType arrive as List<Int>.
 */
class SavedSearchConditionResponse(
    @JsonField("id")
    val id: Long = 0,

    @JsonField("user_id")
    val userId: Int = 0,

    @JsonField("query")
    val query: String? = null,

    @JsonField("excluded_query")
    val excludedQuery: String? = null,

    @JsonField("brand_ids")
    val brandIds: IntArray? = null,

    @JsonField("parent_category_id")
    val parentCategoryId: Int? = null,

    @JsonField("category_ids")
    val categoryIds: IntArray? = null,

    @JsonField("size_group_id")
    val sizeGroupId: Int? = null,

    @JsonField("size_ids")
    val sizeIds: IntArray? = null,

    @JsonField("color_ids")
    val colorIds: IntArray? = null,

    @JsonField("statuses")
    val statuses: List<Int>? = null,

    @JsonField("min")
    val min: Int? = null,

    @JsonField("max")
    val max: Int? = null,

    @JsonField("anonymous_shipping")
    val anonymousShipping: Boolean? = null,

    @JsonField("carriage")
    val carriage: Int? = null,

    @JsonField("transaction")
    val transaction: String? = null,

    @JsonField("official_item_type")
    val officialItem: Int? = null,

    @JsonField("order")
    val order: String? = null,

    @JsonField("sort")
    val sort: String? = null,

    @JsonField("notification_frequency")
    val notificationFrequency: Int? = null,

    @JsonField("business_types")
    val businessType: List<Int>? = null,

    @JsonField("min_redeem_rate")
    val minRedeemRate: Float? = null,

    @JsonField("items")
    val items: List<MyListItemResponse> = emptyList(),
)
