/*
 * Gson maps "url" into itemHash and "pc_url" into pcUrl, alongside the result flag.
 */
package jp.co.ixralia.fril.network.response.v1

import com.google.gson.annotations.SerializedName as b_2

data class ItemUrlResponse(
    @field:b_2("result") val result: Boolean,
    @field:b_2("url") val itemHash: String?,
    @field:b_2("pc_url") val pcUrl: String?
)
