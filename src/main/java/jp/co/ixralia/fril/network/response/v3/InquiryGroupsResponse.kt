/*
 * Gson model pairing a result flag with InquiryResponse entries, empty by default.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class InquiryGroupsResponse(
    @JsonField("result") val result: Boolean,
    @JsonField("inquiries") val inquiries: List<InquiryResponse> = listOf()
)
