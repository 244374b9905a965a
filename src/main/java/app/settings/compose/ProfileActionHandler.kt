/*
 * Turns user actions on the required-profile edit screen into view-model calls and UI-state
 * changes. The class is a function from action to Unit, so it can be passed wherever an action
 * callback is expected. For back navigation it checks every profile field, publishes the per-field
 * errors to uiState, and either shows an error dialog or saves. It decides whether to save
 * directly or to turn on postal lookup first by comparing the address with the initial profile.
 */
package app.settings.compose

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.items3.DateValue
import app.items3.DateValue.ProfileError.*
import app.postal.PostalCodeValidator
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileScreenEvent
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

internal class ProfileActionHandler(
    private val viewModel: EditRequiredProfileViewModel
) : (EditRequiredProfileUiAction) -> Unit {
    override fun invoke(action: EditRequiredProfileUiAction) {
        when (action) {
            // Sets suggestions to an epoch-millisecond value. If no birthday is selected, it is
            // midnight local time on January 1 of the year 18 years before now. For example, any
            // day in a given year yields January 1 of that year minus 18. Otherwise it is midnight
            // on the stored birthday.
            EditRequiredProfileUiAction.ConfirmEvent -> viewModel.uiState.suggestions = with(viewModel.uiState.selectedAddress?.birthday) {
                if (this == null) {
                    LocalDateTime.now()
                        .minusYears(18)
                        .with(TemporalAdjusters.firstDayOfYear())
                        .with(LocalTime.of(0, 0, 0, 0)) // Clear fields smaller than days
                } else {
                    // The birthday's year, month and day are taken as they are; the time is fixed
                    // at 00:00 so the value depends only on the date and the system zone.
                    LocalDateTime.of(this.year, this.month, this.day, 0, 0)
                }.atZone(
                    ZoneId.systemDefault()
                ).toInstant().toEpochMilli()
            }
            EditRequiredProfileUiAction.EditAddressEvent -> viewModel.uiState.isAddressEditable = true
            // trySend does not suspend, so it can be called from this non-suspending callback; its
            // result is not checked, so a send that cannot be delivered at once is dropped.
            EditRequiredProfileUiAction.DismissEvent ->
                viewModel.errorChannel.trySend(EditRequiredProfileScreenEvent.FinishWithResult(Activity.RESULT_CANCELED))
            EditRequiredProfileUiAction.Retry -> viewModel.load()
            EditRequiredProfileUiAction.BackNavigationEvent -> {
                // Back navigation requires a selected profile; if there is none, checkNotNull
                // throws IllegalStateException with this message.
                checkNotNull(viewModel.uiState.selectedAddress) { "profile must not be null." }.run {
                    // Built once and checked twice below, so the phone number is checked by the
                    // same object for both the displayed errors and the save decision.
                    val phoneNumberCheckResult = DateValue.PhoneNumberCheck(this)
                    // Stores one error or null per field so the screen can mark each field. Names
                    // use isBlank, so whitespace-only input counts as empty.
                    viewModel.uiState.errors = (
                        ValidationErrors(
                            lastNameError = if (lastName.isBlank()) LAST_NAME_EMPTY else null,
                            firstNameError = if (firstName.isBlank()) FIRST_NAME_EMPTY else null,
                            kanaLastNameError = if (kanaLastName.isBlank()) KANA_LAST_NAME_EMPTY else null,
                            kanaFirstNameError = if (kanaFirstName.isBlank()) KANA_FIRST_NAME_EMPTY else null,
                            phoneNumberError = phoneNumberCheckResult.check(),
                            birthdayError = if (birthday == null) BIRTHDAY_EMPTY else null,
                            zipCodeError = when {
                                // isEmpty rather than isBlank, so a whitespace-only zip code goes
                                // on to the validator and is reported as invalid, not empty.
                                zipCode.isEmpty() -> ZIP_CODE_EMPTY
                                !PostalCodeValidator.isValidPostalCode(zipCode) -> ZIP_CODE_INVALID
                                else -> null
                            },
                            prefectureError = if (prefecture == null) PREFECTURE_EMPTY else null,
                            citiesError = when {
                                cities.isBlank() -> CITIES_EMPTY
                                // Cities must be non-blank and at most 100 characters; 101
                                // characters gives CITIES_LENGTH.
                                cities.length > 100 -> CITIES_LENGTH
                                else -> null
                            },
                            address1Error = when {
                                address1.isBlank() -> ADDRESS1_EMPTY
                                // address1 must be non-blank and at most 200 characters, while
                                // address2 may be empty and is only limited to 200.
                                address1.length > 200 -> ADDRESS1_LENGTH
                                else -> null
                            },
                            address2Error = if (address2.length > 200) ADDRESS2_LENGTH else null
                        )
                    )
                    // The same checks once more, collected to decide whether the profile can be saved
                    val errors = listOfNotNull(
                        if (lastName.isBlank()) LAST_NAME_EMPTY else null,
                        if (firstName.isBlank()) FIRST_NAME_EMPTY else null,
                        if (kanaLastName.isBlank()) KANA_LAST_NAME_EMPTY else null,
                        if (kanaFirstName.isBlank()) KANA_FIRST_NAME_EMPTY else null,
                        phoneNumberCheckResult.check(),
                        if (birthday == null) BIRTHDAY_EMPTY else null,
                        when {
                            zipCode.isEmpty() -> ZIP_CODE_EMPTY
                            !PostalCodeValidator.isValidPostalCode(zipCode) -> ZIP_CODE_INVALID
                            else -> null
                        },
                        if (prefecture == null) PREFECTURE_EMPTY else null,
                        when {
                            cities.isBlank() -> CITIES_EMPTY
                            cities.length > 100 -> CITIES_LENGTH
                            else -> null
                        },
                        when {
                            address1.isBlank() -> ADDRESS1_EMPTY
                            address1.length > 200 -> ADDRESS1_LENGTH
                            else -> null
                        },
                        if (address2.length > 200) ADDRESS2_LENGTH else null
                    )
                    // Any single error blocks saving. send suspends, so it runs in viewModelScope,
                    // and the dialog is built by createDialogForError.
                    if (errors.isNotEmpty()) {
                        viewModel.viewModelScope.launch {
                            viewModel.errorChannel.send(
                                EditRequiredProfileScreenEvent.ShowMessage(
                                    viewModel.createDialogForError()
                                )
                            )
                        }
                    } else {
                        val initialProfileUiState = viewModel.getInitialProfile2()
                        // Only a complete initial profile is compared against. A missing or
                        // incomplete initial profile leaves profile null and goes straight to
                        // saveProfile.
                        val profile = if (initialProfileUiState != null && initialProfileUiState.isComplete) {
                            viewModel.uiState.selectedAddress
                        } else {
                            null
                        }
                        if (profile != null) {
                            // Only the five address fields are compared; changes to names, phone
                            // number or birthday alone still count as unchanged. A null on this
                            // second call gives false.
                            val isProfileUnchanged = viewModel.getInitialProfile2()?.let { initialState ->
                                profile.zipCode == initialState.zipCode &&
                                        profile.prefecture == initialState.prefecture &&
                                        profile.cities == initialState.cities &&
                                        profile.address1 == initialState.address1 &&
                                        profile.address2 == initialState.address2
                            } ?: false

                            if (isProfileUnchanged) {
                                viewModel.saveProfile()
                            } else {
                                // A changed address is not saved here; postal lookup is enabled
                                // instead, and saving is left to later actions.
                                viewModel.uiState.isPostalLookupEnabled = true
                            }
                        } else {
                            viewModel.saveProfile()
                        }
                    }
                }
            }
        }
    }
}
