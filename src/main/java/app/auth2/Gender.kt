/*
 * Maps each gender to an integer code, an optional text code and a display string resource. Text
 * lookup falls back to UNCHECKED.
 */
package app.auth2

import java.io.Serializable
import jp.co.ixralia.fril.R

enum class Gender(
    val rawValue: Int,
    val textValue: String?,
    val displayNameResId: Int,
) : Serializable {
    UNCHECKED(rawValue = 0, textValue = null, displayNameResId = R.string.gender_unchecked),
    MALE(rawValue = 1, textValue = "male", displayNameResId = R.string.gender_male),
    FEMALE(rawValue = 2, textValue = "female", displayNameResId = R.string.gender_female),
    ;

    companion object {
        /**
         * Null matches UNCHECKED, whose text code is null; an unmatched text such as "other" also
         * returns UNCHECKED.
         */
        fun fromTextValue(textValue: String?): Gender = entries.find { it.textValue == textValue } ?: UNCHECKED
    }
}
