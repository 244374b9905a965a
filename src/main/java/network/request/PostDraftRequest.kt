/*
 * Describes a draft listing as a serializable request body, using SerialName to map camelCase
 * properties to snake_case JSON keys. Each category feature is nested as a CategoryFeatureRequest
 * under category_features.
 */
package network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every argument must be passed; only itemId, categoryFeatures and
 * requestRequired are non-null, and the rest accept null.
 */
@Serializable
class PostDraftRequest(
    @SerialName("item_id")
    val itemId: Long,
    @SerialName("draft_id")
    val draftId: Long?,
    val title: String?,
    val detail: String?,
    val category: Int?,
    @SerialName("p_category")
    val pCategory: Int?,
    val size: Int?,
    @SerialName("size_name")
    val sizeName: String?,
    val brand: Int?,
    @SerialName("i_brand_id")
    val brandId: Int?,
    @SerialName("brand_name")
    val brandName: String?,
    val status: Int?,
    @SerialName("category_features")
    val categoryFeatures: List<CategoryFeatureRequest>,
    val carriage: Int?,
    @SerialName("delivery_method")
    val deliveryMethod: Int?,
    @SerialName("delivery_date")
    val deliveryDate: Int?,
    @SerialName("delivery_area")
    val deliveryArea: Int?,
    @SerialName("request_required")
    val requestRequired: Boolean,
    @SerialName("sell_price")
    val sellPrice: Int?,
    @SerialName("origin_price")
    val originPrice: Int?,
)
