/*
 * Looks up an address for a zip code and, on success, fills in the prefecture and cities of the
 * form's selected address and clears their errors. Failures are only logged, and a null result or
 * no selected address leaves the state unchanged.
 */
package app.settings.compose

import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel
import logging.Logger

suspend fun ZipCodeLookupAction(
    settingsViewModel: EditRequiredProfileViewModel,
    zipCode: String
) {
    settingsViewModel.autoCompleteAddressRepository.geocode(zipCode)
        .onSuccess { address ->
            if (address != null) {
                // Only fill in prefecture and cities when the user has not entered cities yet
                settingsViewModel.uiState.selectedAddress?.run {
                    if (cities.isEmpty()) {
                        settingsViewModel.uiState.selectedAddress = copy(
                            prefecture = address.prefecture,
                            cities = address.city
                        )
                        // Only the errors of the two fields just filled are cleared; copy keeps
                        // every other field's error as it was.
                        settingsViewModel.uiState.errors = settingsViewModel.uiState.errors.copy(
                            prefectureError = null,
                            citiesError = null
                        )
                    }
                }
            }
        }
        .onFailure { e ->
            Logger.logError(e)
        }
}
