package app.auth.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.auth2.UserRegistrationInformation

/** The sign-up form's state, in snapshot state so the form recomposes on every change. */
class RegistrationFormState(information: UserRegistrationInformation) {
    var information by mutableStateOf(information)

    /** The nickname's error, shown once the nickname field has been left or changed. */
    var errorMessage by mutableStateOf<NickNameError?>(null)

    var isPolicyAccepted by mutableStateOf(false)
    var isParentsAccepted by mutableStateOf(false)

    /** The form is being checked by the server. */
    val isSubmitting = mutableStateOf(false)

    /** The server accepted the form: the confirmation of birthday and gender is shown. */
    val isEnabled = mutableStateOf(false)

    /** While non-null the birthday picker is open at these epoch milliseconds. */
    val lastResult = mutableStateOf<Long?>(null)

    /** Set by the debug fill so that the phone steps can be passed. */
    val isVerified = mutableStateOf(false)
    val isCodeSent = mutableStateOf(false)
}
