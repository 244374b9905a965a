/*
 * Holds one catalog search hit read by Gson: the title is typed non-null, while the catalog code,
 * image URL, secondary text and product number are nullable.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class CatalogsSearchResponse(
        @SerializedName("catalog_code") val catalogCode: String?,
        @SerializedName("title") val title: String,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("secondary") val secondary: String?,
        @SerializedName("product_no") val productNo: String?
)
