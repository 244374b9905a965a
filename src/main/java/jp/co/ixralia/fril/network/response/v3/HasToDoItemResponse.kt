/*
 * Gson model with two mutable flags, sell and purchase, for pending to-do items.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class HasToDoItemResponse(
    @JsonField("sell") var sell: Boolean,
    @JsonField("purchase") var purchase: Boolean
)
