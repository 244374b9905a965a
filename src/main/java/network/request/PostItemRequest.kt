package network.request

import app.itemdetail.ItemId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the item posting call (ApiService.postItem); the keys follow PostDraftRequest's. A null
 * brand, informal brand, condition or shipping value is sent as absent.
 */
@Serializable
class PostItemRequest(
    @SerialName("item_id")
    val itemId: ItemId,
    val title: String,
    @SerialName("detail")
    val description: String,
    @SerialName("p_category")
    val parentCategoryId: Int,
    @SerialName("category")
    val categoryId: Int,
    @SerialName("brand")
    val brandId: Int?,
    @SerialName("brand_name")
    val brandName: String?,
    @SerialName("i_brand_id")
    val unknownBrandId: Int?,
    @SerialName("size")
    val sizeId: Int,
    @SerialName("size_name")
    val sizeName: String,
    @SerialName("status")
    val condition: Int?,
    @SerialName("category_features")
    val features: List<CategoryFeatureRequest>,
    @SerialName("carriage")
    val shippingFee: Int?,
    @SerialName("delivery_method")
    val shippingMethodId: Int,
    @SerialName("delivery_date")
    val shippingTime: Int?,
    @SerialName("delivery_area")
    val shippingArea: Int?,
    @SerialName("request_required")
    val requestRequired: Boolean,
    @SerialName("sell_price")
    val price: Int,
    @SerialName("catalog_code")
    val catalogCode: String,
    @SerialName("belonging_item_hash")
    val belongingItemHash: String,
    @SerialName("belonging_type")
    val belongingType: Int,
    @SerialName("from_ichiba")
    val fromIchiba: Int,
    @SerialName("exhibit_method")
    val exhibitMethod: String,
)
