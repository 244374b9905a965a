/*
 * Holds the integer function IDs from a permissions response body.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class PermissionsResponse(
    @field:JsonField("function_ids")
    val functionIds: List<Int>,
)
