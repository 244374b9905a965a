/*
 * Gson reads only the boolean "result" key of a confirmation reply.
 */
package jp.co.ixralia.fril.network.response.v1

import com.google.gson.annotations.SerializedName as b_2

data class ConfirmationResult (
    @field:b_2("result") val result: Boolean
)
