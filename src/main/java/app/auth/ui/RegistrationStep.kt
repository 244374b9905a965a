package app.auth.ui

/** The steps of the registration that StepIndicator shows: the form, the phone number, its code. */
enum class RegistrationStep {
    First,
    Second,
    Third,
}
