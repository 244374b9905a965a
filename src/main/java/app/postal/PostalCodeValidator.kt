/*
 * Accepts only strings of exactly seven ASCII digits, so null, an empty string or 123-4567 all
 * return false.
 */
package app.postal

/**
 * 郵便番号のバリデータ
 *
 * NNNNNNN
 */
object PostalCodeValidator {

    @JvmStatic
    fun isValidPostalCode(postcode: String?): Boolean {
        return if (postcode != null) {
            Regex("^[0-9]{7}$").matches(postcode)
        } else {
            false
        }
    }
}
