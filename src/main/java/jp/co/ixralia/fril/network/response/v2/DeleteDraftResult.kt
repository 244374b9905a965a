/*
 * Holds the delete-draft response for Gson, whose SerializedName annotation is imported under an
 * alias.
 */
package jp.co.ixralia.fril.network.response.v2

import com.google.gson.annotations.SerializedName as b_2

class DeleteDraftResult(
    @b_2("result")
    val result: Boolean
)
