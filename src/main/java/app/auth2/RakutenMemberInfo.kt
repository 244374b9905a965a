/*
 * Serializable record of a member's profile. The id, token, email and gender are always present,
 * and every other field may be null.
 */
package app.auth2

import java.io.Serializable

data class RakutenMemberInfo(
    val openId: String,
    val raeAccessToken: String,
    val email: String,
    val lastName: String?,
    val firstName: String?,
    val kanaLastName: String?,
    val kanaFirstName: String?,
    val nickName: String?,
    val phoneNumber: String?,
    val zipCode: String?,
    val provinceId: Int?,
    val cities: String?,
    val address1: String?,
    val gender: Gender,
    val birthday: String?,
) : Serializable
