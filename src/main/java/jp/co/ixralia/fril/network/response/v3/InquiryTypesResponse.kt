/*
 * Gson model for a list of inquiry types; each type holds an id with optional name and form
 * strings, beside a result flag.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class InquiryTypesResponse(
    @b_2("result") val result: Boolean,
    @b_2("inquiry_types") val inquiryTypes: List<InquiryTypeResponse> = listOf()
) {
    data class InquiryTypeResponse(
        @b_2("id") val id: Int = 0,
        @b_2("name") val name: String?,
        @b_2("form") val form: String?
    )
}
