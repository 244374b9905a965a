/*
 * Holds the Compose-observable state of an address form; every var is backed by mutableStateOf, so
 * assigning it recomposes whatever reads it. The constructor seeds isValid, selectedAddress and
 * the zip-code text from that address, while the other flags start false, null or empty.
 */
package app.settings.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.items3.DateValue
import app.ui.SnackbarHelper

class AddressFormState(
    isValid: Boolean,
    selectedAddress: DateValue?
) {
    var screenState: ScreenState by mutableStateOf(ScreenState.Loading)
    var selectedAddress: DateValue? by mutableStateOf(selectedAddress)
    /**
     * The cursor starts collapsed at the end of the zip code. For example, a 7-character code
     * gives TextRange(7), and with no address the text is empty and the cursor sits at 0.
     */
    var zipCodeField: TextFieldValue by mutableStateOf(
        TextFieldValue(
            selectedAddress?.zipCode ?: "",
            TextRange(selectedAddress?.zipCode?.length ?: 0)
        )
    )
    var errors: ValidationErrors by mutableStateOf(
        ValidationErrors()
    )
    var suggestions: Any? by mutableStateOf(null)
    var isSubmitting: Boolean by mutableStateOf(false)
    var isAddressEditable: Boolean by mutableStateOf(false)
    var isLoading: Boolean by mutableStateOf(false)
    var isPostalLookupEnabled: Boolean by mutableStateOf(false)
    val snackbarState: SnackbarHelper = SnackbarHelper()
    var isValid: Boolean by mutableStateOf(isValid)


    companion object {
        // Only isValid and selectedAddress are saved. After restore, every other field is back at
        // its initial value and the zip field is rebuilt from the restored address.
        val Saver: Saver<AddressFormState, Any> = Saver<AddressFormState, Any>(
            save = {
                listOf(
                    it.isValid,
                    it.selectedAddress
                )
            },
            restore = { state ->
                state as List<*>
                AddressFormState(
                    isValid = state[0] as Boolean,
                    selectedAddress = state[1] as? DateValue
                )
            }
        )
    }
}
