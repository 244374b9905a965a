/*
 * Immutable set of profile validation errors with one nullable slot per form field, where null
 * means no error. Updates go through copy(), which replaces the whole object so that state readers
 * see the change.
 */
package app.settings.compose

import app.items3.DateValue

data class ValidationErrors(
    val lastNameError: DateValue.ProfileError? = null,
    val firstNameError: DateValue.ProfileError? = null,
    val kanaLastNameError: DateValue.ProfileError? = null,
    val kanaFirstNameError: DateValue.ProfileError? = null,
    val phoneNumberError: DateValue.ProfileError? = null,
    val birthdayError: DateValue.ProfileError? = null,
    val zipCodeError: DateValue.ProfileError? = null,
    val prefectureError: DateValue.ProfileError? = null,
    val citiesError: DateValue.ProfileError? = null,
    val address1Error: DateValue.ProfileError? = null,
    val address2Error: DateValue.ProfileError? = null
)
