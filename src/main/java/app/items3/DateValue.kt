package app.items3

import app.listing4.Prefecture
import java.io.Serializable

/**
 * The required profile (name, kana, phone number, birthday and delivery address) that selling and
 * buying ask for. Serializable: it travels in the editor's intent and saved state.
 */
data class DateValue(
    val lastName: String,
    val firstName: String,
    val kanaLastName: String,
    val kanaFirstName: String,
    val tell: String,
    val birthday: DateParts?,
    val zipCode: String,
    val prefecture: Prefecture?,
    val cities: String,
    val address1: String,
    val address2: String,
) : Serializable {

    /** Every required field is filled in; the second address line is optional. */
    val isComplete: Boolean
        get() = lastName.isNotBlank() && firstName.isNotBlank() && kanaLastName.isNotBlank() &&
            kanaFirstName.isNotBlank() && tell.isNotBlank() && birthday != null &&
            zipCode.isNotBlank() && prefecture != null && cities.isNotBlank() && address1.isNotBlank()

    /** A birthday; month and day count from 1. */
    data class DateParts(val year: Int, val month: Int, val day: Int) : Serializable

    /** What is wrong with one field of the form. */
    enum class ProfileError {
        LAST_NAME_EMPTY,
        FIRST_NAME_EMPTY,
        KANA_LAST_NAME_EMPTY,
        KANA_FIRST_NAME_EMPTY,
        PHONE_NUMBER_EMPTY,
        PHONE_NUMBER_INVALID,
        BIRTHDAY_EMPTY,
        ZIP_CODE_EMPTY,
        ZIP_CODE_INVALID,
        PREFECTURE_EMPTY,
        CITIES_EMPTY,
        CITIES_LENGTH,
        ADDRESS1_EMPTY,
        ADDRESS1_LENGTH,
        ADDRESS2_LENGTH,
    }

    /** The phone number check: a domestic number of 10 or 11 digits, 0 then a non-zero digit. */
    class PhoneNumberCheck(private val profile: DateValue) {
        fun check(): ProfileError? = when {
            profile.tell.isEmpty() -> ProfileError.PHONE_NUMBER_EMPTY
            !Regex("^0[1-9][0-9]{8,9}$").matches(profile.tell) -> ProfileError.PHONE_NUMBER_INVALID
            else -> null
        }
    }
}
