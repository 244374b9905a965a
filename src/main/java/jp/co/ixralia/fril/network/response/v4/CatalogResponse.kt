/*
 * Models a catalog lookup reply that Gson fills through b_2, the imported alias of SerializedName:
 * a result flag plus an optional item, which wraps an optional info block of product fields. Each
 * class implements Serializable, so the whole tree can be passed through Java serialization.
 * Because item, info and every info field are nullable, callers must null-check each step, as in
 * item?.info?.title.
 */
package jp.co.ixralia.fril.network.response.v4

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class CatalogResponse(@b_2(value = "result") val result: Boolean,
                           @b_2(value = "item") val item: Item?) : Serializable {

    data class Item(@b_2(value = "info") val info: Info?) : Serializable {

        data class Info(@b_2(value = "catalog_code") val catalogCode: String?,
                        @b_2(value = "title") val title: String?,
                        @b_2(value = "secondary") val secondary: String?,
                        @b_2(value = "description") val description: String?,
                        @b_2(value = "parent_category_id") val parentCategoryId: Int?,
                        @b_2(value = "child_category_id") val childCategoryId: Int?,
                        @b_2(value = "suggest_price") val suggestPrice: Int?,
                        @b_2(value = "list_price") val listPrice: Int?,
                        @b_2(value = "list_price_tax_excluded_flag") val listPriceTaxExcludedFlag: Boolean?,
                        @b_2(value = "image_url") val imageUrl: String?,
                        @b_2(value = "color") val color: String?,
                        @b_2(value = "product_no") val productNo: String?,
                        @b_2(value = "brand_id") val brandId: Int?) : Serializable
    }
}
