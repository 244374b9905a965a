/*
 * Describes the JSON body of a paged list of saved drafts, which Gson maps onto these classes
 * through SerializedName, imported under the alias JsonField. The top-level class carries a
 * success flag, the draft entries and a paging object that tells callers whether another page
 * exists.
 */
package jp.co.ixralia.fril.network.response.v2

import com.google.gson.annotations.SerializedName as JsonField

data class DraftItemsResponse(
    @field:JsonField("result") val result: Boolean,
    @field:JsonField("items") val drafts: List<ItemResponse> = emptyList(),
    @field:JsonField("paging") val paging: PagingResponse
) {
    /**
     * One draft entry; Kotlin names differ from the JSON keys, for example "s_price" is price and
     * "i_brand_id" is informalBrandId, and all text values are nullable.
     */
    data class ItemResponse(
        @field:JsonField("draft_id") val draftId: Long,
        @field:JsonField("item_id") val itemId: Long = 0,
        @field:JsonField("name") val itemName: String?,
        @field:JsonField("detail") val detail: String?,
        @field:JsonField("s_price") val price: Int = 0,
        @field:JsonField("category_p_id") val parentCategoryId: Int = 0,
        @field:JsonField("category_id") val categoryId: Int = 0,
        @field:JsonField("category_name") val categoryName: String?,
        @field:JsonField("brand_id") val brandId: Int = 0,
        @field:JsonField("i_brand_id") val informalBrandId: Int = 0,
        @field:JsonField("brand_name") val brandName: String?,
        @field:JsonField("i_brand_name") val informalBrandName: String?,
        @field:JsonField("size_id") val sizeId: Int = 0,
        @field:JsonField("size_name") val sizeName: String?,
        @field:JsonField("status") val status: Int = 0,
        @field:JsonField("carriage") val carriage: Int = 0,
        @field:JsonField("d_method_name") val deliveryMethodName: String?,
        @field:JsonField("d_method") val deliveryMethodId: Int = 0,
        @field:JsonField("d_area") val deliveryArea: Int = 0,
        @field:JsonField("d_date") val deliveryDate: Int = 0,
        @field:JsonField("t_status") val transactionStatus: Int = 0,
        @field:JsonField("created_at") val createdAt: String?,
        @field:JsonField("img_url") val imageUrl: String?
    )

    /**
     * hasNext defaults to false when the object is built in code.
     */
    data class PagingResponse(
        @field:JsonField("has_next") val hasNext: Boolean = false
    )
}
