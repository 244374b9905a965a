/*
 * Validates one field of the required-profile form when it loses focus and stores the result in
 * the matching slot of uiState.errors, with null meaning valid. It reads the values that
 * ProfileFieldEditor wrote into selectedAddress. When selectedAddress is null, every checked
 * field's error becomes null.
 */
package app.settings.compose

import app.items3.DateValue.ProfileError
import app.postal.PostalCodeValidator
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel
import kotlin.text.Regex

class ProfileFieldValidator(private val viewModel: EditRequiredProfileViewModel) : (InputType, Boolean) -> Unit {
  override fun invoke(type: InputType, hasFocus: Boolean) {
    // Gaining focus changes nothing. Checks run only on focus loss, so errors don't appear while a
    // field is first entered.
    if (hasFocus) return
    when (type) {
      InputType.LastName -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          lastNameError = viewModel.uiState.selectedAddress?.let {
            // isBlank treats whitespace-only names as empty, e.g. "  " gives LAST_NAME_EMPTY.
            when (it.lastName.isBlank()) {
              true -> ProfileError.LAST_NAME_EMPTY
              else -> null
            }
          }
        )
      }
      InputType.FirstName -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          firstNameError = viewModel.uiState.selectedAddress?.let {
            when (it.firstName.isBlank()) {
              true -> ProfileError.FIRST_NAME_EMPTY
              else -> null
            }
          }
        )
      }
      InputType.KanaLastName -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          kanaLastNameError = viewModel.uiState.selectedAddress?.let {
            when (it.kanaLastName.isBlank()) {
              true -> ProfileError.KANA_LAST_NAME_EMPTY
              else -> null
            }
          }
        )
      }
      InputType.KanaFirstName -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          kanaFirstNameError = viewModel.uiState.selectedAddress?.let {
            when (it.kanaFirstName.isBlank()) {
              true -> ProfileError.KANA_FIRST_NAME_EMPTY
              else -> null
            }
          }
        )
      }
      InputType.PhoneNumber -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          phoneNumberError = viewModel.uiState.selectedAddress?.let {
            when {
              it.tell.isEmpty() -> ProfileError.PHONE_NUMBER_EMPTY
              // The number must be a 0, then a digit 1-9, then 8 or 9 more digits, 10 or 11 digits
              // in all. "0312345678" passes, while "0012345678" or "03-1234-5678" gives
              // PHONE_NUMBER_INVALID. isEmpty is checked first, so "" gets the empty error, but "
              // " falls to the regex.
              !Regex("^0[1-9][0-9]{8,9}$").matches(it.tell) -> ProfileError.PHONE_NUMBER_INVALID
              else -> null
            }
          }
        )
      }
      InputType.ZipCode -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          zipCodeError = viewModel.uiState.selectedAddress?.let {
            when {
              it.zipCode.isEmpty() -> ProfileError.ZIP_CODE_EMPTY
              // An empty code gets ZIP_CODE_EMPTY; any other value that PostalCodeValidator
              // rejects gets ZIP_CODE_INVALID.
              !PostalCodeValidator.isValidPostalCode(it.zipCode) -> ProfileError.ZIP_CODE_INVALID
              else -> null
            }
          }
        )
      }
      InputType.Cities -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          citiesError = viewModel.uiState.selectedAddress?.let {
            when {
              it.cities.isBlank() -> ProfileError.CITIES_EMPTY
              // Length counts UTF-16 chars, so a 101-char city gives CITIES_LENGTH. The limit is
              // 100 here and 200 for both address lines.
              it.cities.length > 100 -> ProfileError.CITIES_LENGTH
              else -> null
            }
          }
        )
      }
      InputType.Address1 -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          address1Error = viewModel.uiState.selectedAddress?.let {
            when {
              it.address1.isBlank() -> ProfileError.ADDRESS1_EMPTY
              it.address1.length > 200 -> ProfileError.ADDRESS1_LENGTH
              else -> null
            }
          }
        )
      }
      InputType.Address2 -> {
        viewModel.uiState.errors = viewModel.uiState.errors.copy(
          address2Error = viewModel.uiState.selectedAddress?.let {
            when {
              // Address2 may be empty or blank; only its 200-character limit is checked.
              it.address2.length > 200 -> ProfileError.ADDRESS2_LENGTH
              else -> null
            }
          }
        )
      }
      else -> Unit
    }
  }
}
