/*
 * Holds the decoded body of a likes response: a boolean result flag and an optional item record,
 * each property bound to its JSON key by Gson's SerializedName, imported under the alias
 * JsonField.
 */
package jp.co.ixralia.fril.network.response.v3

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

data class LikesResponse(
    @field:JsonField("result") val result: Boolean,
    @field:JsonField("item") val item: Item?
) {
    /**
     * Since createdAt and updatedAt have no defaults, Item has no no-argument constructor, so Gson
     * creates it without running the constructor and missing keys become 0 or null, not the
     * declared defaults.
     */
    data class Item(
        @field:JsonField("id") var id: Int = 0,
        @field:JsonField("user_id") var userId: Int = 0,
        @field:JsonField("name") var name: String? = null,
        @field:JsonField("detail") var detail: String? = null,
        @field:JsonField("parent_category_id") var parentCategoryId: Int = 0,
        @field:JsonField("category_id") var categoryId: Int = 0,
        @field:JsonField("size_id") var sizeId: Int = 0,
        @field:JsonField("brand_id") var brandId: Int = 0,
        @field:JsonField("informal_brand_id") var informalBrandId: Int = 0,
        @field:JsonField("status") var status: Int = 0,
        @field:JsonField("origin_price") var originPrice: Int = 0,
        @field:JsonField("sell_price") var sellPrice: Int = 0,
        @field:JsonField("transaction_status") var transactionStatus: Int = 0,
        @field:JsonField("carriage") var carriage: Int = 0,
        @field:JsonField("delivery_method") var deliveryMethod: Int = 0,
        @field:JsonField("delivery_date") var deliveryDate: Int = 0,
        @field:JsonField("delivery_area") var deliveryArea: Int = 0,
        @field:JsonField("open_flag") var openFlag: Int = 0,
        @field:JsonField("sold_out_flag") var soldOutFlag: Int = 0,
        @field:JsonField("created_at") var createdAt: Date?,
        @field:JsonField("updated_at") var updatedAt: Date?,
        @field:JsonField("hashed_id") var hashedId: String? = null
    )
}
