package app.auth.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import app.auth2.UserRegistrationInformation
import app.messaging.UiString

/**
 * State of the registration phone check: the registration information being completed, the typed
 * phone number (starting from the one in the information), its error message, the four PIN digits
 * and the loading flag. Each is Compose state, so the screens follow the view model's changes.
 */
class PhoneNumberUiState(information: UserRegistrationInformation) {
    var information by mutableStateOf(information)

    var phoneNumber by mutableStateOf(TextFieldValue(information.phoneNumber.orEmpty()))

    var errorMessage by mutableStateOf<UiString?>(null)

    var isLoading by mutableStateOf(false)

    val pinDigits = mutableStateListOf("", "", "", "")
}
