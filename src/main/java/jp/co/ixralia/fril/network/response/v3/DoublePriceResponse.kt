/*
 * Gson model of a discount: amount and rate alongside the maker's suggested price, each defaulting
 * to zero.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

class DoublePriceResponse(
    @JsonField("discount_amount") val discountAmount: Int = 0,
    @JsonField("discount_rate") val discountRate: Int = 0,
    @JsonField("maker_suggested_price") val makerSuggestedPrice: Int = 0
)
