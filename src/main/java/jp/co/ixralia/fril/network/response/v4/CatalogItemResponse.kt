/*
 * Gson model for a catalog lookup reply: a result flag and an optional item whose info block holds
 * the catalog code, titles, description, category ids, suggested and list prices, image, color,
 * product number and brand id. Every class here implements Serializable, so a parsed reply can be
 * passed through Java serialization as one object tree.
 */
package jp.co.ixralia.fril.network.response.v4

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

class CatalogItemResponse(
    @b_2("result")
    val result: Boolean,
    @b_2("item")
    val item: Item?
) : Serializable {
    /**
     * Item and Info must be Serializable too, because Java serialization also writes nested field
     * objects and throws NotSerializableException on any that are not.
     */
    data class Item(
        @b_2("info")
        val info: Info?
    ) : Serializable {
        data class Info(
            @b_2("catalog_code")
            val catalogCode: String?,
            @b_2("title")
            val title: String?,
            @b_2("secondary")
            val secondary: String?,
            @b_2("description")
            val description: String?,
            @b_2("parent_category_id")
            val parentCategoryId: Int?,
            @b_2("child_category_id")
            val childCategoryId: Int?,
            @b_2("suggest_price")
            val suggestPrice: Int?,
            @b_2("list_price")
            val listPrice: Int?,
            @b_2("list_price_tax_excluded_flag")
            val listPriceTaxExcludedFlag: Boolean?,
            @b_2("image_url")
            val imageUrl: String?,
            @b_2("color")
            val color: String?,
            @b_2("product_no")
            val productNo: String?,
            @b_2("brand_id")
            val brandId: Int?
        ) : Serializable
    }
}
