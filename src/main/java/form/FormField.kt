package form

/** A field of a form that an error or a change is reported for. */
enum class FormField {
    LastName,
}
