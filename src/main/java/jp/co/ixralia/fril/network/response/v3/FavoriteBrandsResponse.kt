/*
 * Gson model of favorite brands: a result flag and JalleLix entries, defaulting to an empty list.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class FavoriteBrandsResponse(
    @JsonField("result") val result: Boolean,
    @JsonField("favorite_brands") val favoriteBrands: List<JalleLix> = emptyList()
)
