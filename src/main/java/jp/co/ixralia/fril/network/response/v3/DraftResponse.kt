/*
 * Models a draft-fetch response body decoded with kotlinx.serialization: a success flag plus an
 * optional item holding the draft's info block, an image count and image URLs. Every property has
 * a default, so JSON keys that are absent decode to zero, false, null or an empty list instead of
 * failing, and snake_case keys map to readable names through SerialName.
 */
package jp.co.ixralia.fril.network.response.v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DraftResponse(
    val result: Boolean = false,
    val item: Item? = null
) {

    /**
     * imageCount comes from its own key and is not computed from images, so the two can disagree.
     */
    @Serializable
    class Item(
        @SerialName("info") val info: Info? = null,
        @SerialName("imgs_count") val imageCount: Int = 0,
        @SerialName("imgs") val images: List<Image>? = null
    )

    /**
     * Numeric ids and codes default to 0, so a missing key reads the same as an explicit 0; brand
     * has separate formal and informal id/name pairs.
     */
    @Serializable
    class Info(
        @SerialName("draft_id") val draftId: Long = 0,
        @SerialName("item_id") val itemId: Long = 0,
        @SerialName("name") val itemName: String? = null,
        @SerialName("detail") val detail: String? = null,
        @SerialName("s_price") val price: Int = 0,
        @SerialName("category_p_id") val parentCategoryId: Int = 0,
        @SerialName("category_id") val categoryId: Int = 0,
        @SerialName("category_name") val categoryName: String? = null,
        @SerialName("brand_id") val brandId: Int = 0,
        @SerialName("i_brand_id") val informalBrandId: Int = 0,
        @SerialName("brand_name") val brandName: String? = null,
        @SerialName("i_brand_name") val informalBrandName: String? = null,
        @SerialName("size_id") val sizeId: Int = 0,
        @SerialName("size_name") val sizeName: String? = null,
        @SerialName("status") val status: Int = 0,
        @SerialName("category_features") val features: List<CategoryFeature> = emptyList(),
        @SerialName("carriage") val carriage: Int = 0,
        @SerialName("d_method_name") val deliveryMethodName: String? = null,
        @SerialName("d_method") val deliveryMethodId: Int = 0,
        @SerialName("d_area") val deliveryArea: Int = 0,
        @SerialName("d_date") val deliveryDate: Int = 0,
        @SerialName("request_required") val isRequestRequired: Boolean = false,
        @SerialName("t_status") val transactionStatus: Int = 0,
        @SerialName("created_at") val createdAt: String? = null
    )

    @Serializable
    class Image(
        @SerialName("img_url") val imageUrl: String? = null
    )

    /**
     * Without SerialName, values uses its property name as the JSON key.
     */
    @Serializable
    class CategoryFeature(
        @SerialName("item_feature_field_id") val fieldId: Int = 0,
        val values: List<String> = emptyList()
    )
}
