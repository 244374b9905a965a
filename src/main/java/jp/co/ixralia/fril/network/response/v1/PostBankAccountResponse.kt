/*
 * Gson reads a bank account post reply as a result flag and nullable error text.
 */
package jp.co.ixralia.fril.network.response.v1

import com.google.gson.annotations.SerializedName as b_2

data class PostBankAccountResponse(
    @field:b_2("result") val result: Boolean,
    @field:b_2("error") val error: String?)
