package app.settings.compose

/**
 * The text fields of the required-profile form; change and focus callbacks tag their value with
 * the field it came from.
 */
enum class InputType {
    LastName,
    FirstName,
    KanaLastName,
    KanaFirstName,
    PhoneNumber,
    ZipCode,
    Prefecture,
    Cities,
    Address1,
    Address2,
}
