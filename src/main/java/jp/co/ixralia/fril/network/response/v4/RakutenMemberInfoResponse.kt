/*
 * Describes a JSON response body that Gson maps onto a wrapper holding one Info object of member
 * name, contact, address and profile fields; both classes are Serializable so the parsed result
 * can be serialized whole.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable
import java.util.Date

data class RakutenMemberInfoResponse(
    @field:JsonKey("info") val info: Info
) : Serializable {
    data class Info(
        @field:JsonKey("email") val email: String,
        @field:JsonKey("last_name") val lastName: String?,
        @field:JsonKey("first_name") val firstName: String?,
        @field:JsonKey("kana_last_name") val kanaLastName: String?,
        @field:JsonKey("kana_first_name") val kanaFirstName: String?,
        @field:JsonKey("tell") val phoneNumber: String?,
        @field:JsonKey("zipcode") val zipCode: String?,
        @field:JsonKey("province_id") val provinceId: Int?,
        @field:JsonKey("cities") val cities: String?,
        @field:JsonKey("address1") val address1: String?,
        @field:JsonKey("gender") val gender: Int?,
        @field:JsonKey("birth_day") val birthday: Date?
    ) : Serializable
}
