/*
 * Gson model for one inquiry entry; b_2 aliases SerializedName, binding each snake_case JSON key
 * to a property. Every property has a default, so Kotlin also generates a no-argument constructor.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class InquiryResponse(
    @b_2("type") val type: Int = 0,
    @b_2("id") val id: Int = 0,
    @b_2("parent_id") val parentId: Int = 0,
    @b_2("title") val title: String = "",
    @b_2("url") val url: String? = null,
    @b_2("login_required") val loginRequired: Boolean = false,
    @b_2("additional_information_type") val additionalInfoType: Int = 0,
    @b_2("transaction_type") val transactionType: Int = 0,
    @b_2("inquiry_type_id") val inquiryTypeId: Int? = null
)
