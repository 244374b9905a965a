/*
 * Wraps one PriceSuggestionResponse read from the price_suggestion key of the JSON.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class PriceSuggestionResultResponse(
    @JsonField("price_suggestion")
    val priceSuggestion: PriceSuggestionResponse
)
