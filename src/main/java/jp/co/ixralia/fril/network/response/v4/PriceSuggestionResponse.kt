/*
 * Holds one nullable price, which stays null when JSON omits it.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class PriceSuggestionResponse(
    @JsonField("price")
    val price: Int?
)
