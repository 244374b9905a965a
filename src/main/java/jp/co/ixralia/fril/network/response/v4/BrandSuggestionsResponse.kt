/*
 * Gson model carrying suggested brand ids; brandIds stays null when "brand_ids" is absent or null.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as b_2

class BrandSuggestionsResponse(
    @b_2("brand_ids")
    val brandIds: IntArray?
)
