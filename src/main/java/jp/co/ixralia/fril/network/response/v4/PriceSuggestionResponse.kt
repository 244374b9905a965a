package jp.co.ixralia.fril.network.response.v4

import json.JsonField

/**
 * Price is nullable, so a missing or null price stays distinct from zero.
 */
data class PriceSuggestionResponse(
    @JsonField("price")
    val price: Int?
)
