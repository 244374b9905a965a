/*
 * Applies each keystroke of the required-profile form to the view model's uiState. For the edited
 * field it clears that field's error and writes the new text into selectedAddress.
 * ProfileFieldValidator, which has the same (InputType, ...) shape, sets errors again when a field
 * loses focus.
 */
package app.settings.compose

import androidx.lifecycle.viewModelScope
import app.postal.PostalCodeValidator
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel
import kotlinx.coroutines.launch

class ProfileFieldEditor(private val viewModel: EditRequiredProfileViewModel) : (InputType, String) -> Unit {
  override fun invoke(type: InputType, value: String) {
    when (type) {
      InputType.LastName -> {
        // Clearing the error first hides the message while the user types. If selectedAddress is
        // null, ?.copy keeps it null, so the typed text is dropped.
        viewModel.uiState.errors = viewModel.uiState.errors.copy(lastNameError = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(lastName = value)
      }
      InputType.FirstName -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(firstNameError = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(firstName = value)
      }
      InputType.KanaLastName -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(kanaLastNameError = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(kanaLastName = value)
      }
      InputType.KanaFirstName -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(kanaFirstNameError = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(kanaFirstName = value)
      }
      InputType.PhoneNumber -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(phoneNumberError = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(tell = value)
      }
      InputType.ZipCode -> {
        // A zip lookup starts only when the code passes PostalCodeValidator and the city is null
        // or empty, so typing does not trigger lookups once a city is set.
        if (PostalCodeValidator.isValidPostalCode(value) && viewModel.uiState.selectedAddress?.cities.isNullOrEmpty()) {
          // The lookup is launched before zipCode is written below. ZipCodeLookupAction receives
          // value directly, so it does not depend on that state update.
          viewModel.viewModelScope.launch {
            ZipCodeLookupAction(viewModel, value)
          }
        }
        viewModel.uiState.errors = viewModel.uiState.errors.copy(zipCodeError = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(zipCode = value)
      }
      InputType.Cities -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(citiesError = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(cities = value)
      }
      InputType.Address1 -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(address1Error = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(address1 = value)
      }
      InputType.Address2 -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(address2Error = null)
        viewModel.uiState.selectedAddress = viewModel.uiState.selectedAddress?.copy(address2 = value)
      }
      else -> Unit
    }
  }
}
