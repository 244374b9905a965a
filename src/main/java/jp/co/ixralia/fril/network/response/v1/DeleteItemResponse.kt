/*
 * Gson maps the "result" key of an item deletion reply to this boolean.
 */
package jp.co.ixralia.fril.network.response.v1

import com.google.gson.annotations.SerializedName as b_2

data class DeleteItemResponse(
    @field:b_2("result") val result: Boolean,
)
