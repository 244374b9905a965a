/*
 * Carries a report item type's numeric id and name from JSON.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class ReportItemTypeResponse(
    @JsonField("id")
    val id: Int = 0,
    @JsonField("name")
    val name: String
)
