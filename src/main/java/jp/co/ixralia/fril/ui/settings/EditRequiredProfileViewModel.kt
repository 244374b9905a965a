package jp.co.ixralia.fril.ui.settings

import analytics.Analytics
import analytics.RequiredProfileSettingsScreen
import android.app.Activity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.common2.savedStateProperty
import app.settings.compose.AddressFormState
import app.settings.compose.EditRequiredProfileUiAction
import app.settings.compose.EditRequiredProfileUiEvent
import app.settings.compose.ProfileActionHandler
import app.settings.compose.ProfileFieldEditor
import app.settings.compose.ProfileFieldValidator
import app.settings.compose.ScreenState
import app.settings.compose.SettingsViewStateFactory
import java.time.Instant
import java.time.ZoneOffset
import jp.co.ixralia.fril.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger.logError
import app.messaging.UiString
import app.items3.DateValue
import app.items3.ProfileApi
import app.geocoding.GeocodeRepository

@OptIn(SavedStateHandleSaveableApi::class)
class EditRequiredProfileViewModel(
    val savedStateHandle: SavedStateHandle,
    private val requiredProfileRepository: ProfileApi,
    private val gA4Tracker: Analytics,
    internal val autoCompleteAddressRepository: GeocodeRepository,
) : ViewModel(),
    LifecycleAwareObserver {

    /**
     * UI state survives process death through the saver, so field values typed before a restart
     * come back instead of starting empty. A profile handed in ("required_profile", as the
     * registration passes it) fills the form before the server's copy arrives.
     */
    val uiState by savedStateHandle.saveable(
        saver = AddressFormState.Saver,
        init = { SettingsViewStateFactory(this).invoke() as AddressFormState },
    )

    val errorChannel: Channel<EditRequiredProfileScreenEvent> = createDropOldestFlow()

    /** The one-shot events for the activity, each handed out once. */
    val events = errorChannel.receiveAsFlow()

    /**
     * Holds the last fetched profile; a non-null value after restore means the network fetch is
     * skipped.
     */
    private var initialProfile: DateValue? by savedStateHandle.savedStateProperty(
        key = "initial_profile",
        defaultValue = null,
    )

    /** The profile as the server held it when the screen opened; null until it is fetched. */
    fun getInitialProfile2(): DateValue? = initialProfile

    override fun onPauseEvent() {
        // A profile restored from the saved state marks the screen as already loaded
        if (initialProfile != null) {
            uiState.screenState = ScreenState.Content
        } else if (uiState.screenState == ScreenState.Loading) {
            load()
        }
    }

    /** Fetches the profile; a failure is shown with a retry. */
    fun load() {
        uiState.screenState = ScreenState.Loading
        viewModelScope.launch {
            requiredProfileRepository.getFollowableUsers()
                .onSuccess { profile ->
                    initialProfile = profile
                    // A restored or handed-in profile wins over the server copy, so its values are
                    // not overwritten.
                    val shown = uiState.selectedAddress ?: profile
                    uiState.selectedAddress = shown
                    // Places the cursor at the end of the zip code, e.g. 7 digits give selection 7.
                    uiState.zipCodeField = TextFieldValue(shown.zipCode, TextRange(shown.zipCode.length))
                    uiState.screenState = ScreenState.Content
                }.onFailure {
                    logError(it)
                    uiState.screenState = ScreenState.Error(it)
                }
        }
    }

    fun event(event: EditRequiredProfileUiEvent) {
        when (event) {
            is EditRequiredProfileUiEvent.TextChanged -> {
                if (event.type == app.settings.compose.InputType.ZipCode) {
                    uiState.zipCodeField = TextFieldValue(event.value, TextRange(event.value.length))
                }
                ProfileFieldEditor(this)(event.type, event.value)
            }
            is EditRequiredProfileUiEvent.FocusChanged -> ProfileFieldValidator(this)(event.type, event.hasFocus)
            is EditRequiredProfileUiEvent.PrefectureSelected -> {
                uiState.errors = uiState.errors.copy(prefectureError = null)
                uiState.selectedAddress = uiState.selectedAddress?.copy(prefecture = event.prefecture)
                uiState.isAddressEditable = false
            }
            EditRequiredProfileUiEvent.ClosePrefectureSelector -> uiState.isAddressEditable = false
            is EditRequiredProfileUiEvent.BirthdaySelected -> {
                // The picker gives UTC midnight of the picked day.
                val date = Instant.ofEpochMilli(event.millis).atZone(ZoneOffset.UTC).toLocalDate()
                uiState.errors = uiState.errors.copy(birthdayError = null)
                uiState.selectedAddress = uiState.selectedAddress?.copy(
                    birthday = DateValue.DateParts(date.year, date.monthValue, date.dayOfMonth),
                )
                uiState.suggestions = null
            }
            EditRequiredProfileUiEvent.CloseBirthdaySelector -> uiState.suggestions = null
            EditRequiredProfileUiEvent.AddressChangedConfirmed -> {
                uiState.isPostalLookupEnabled = false
                saveProfile()
            }
            EditRequiredProfileUiEvent.CloseAddressChangedConfirmDialog -> uiState.isPostalLookupEnabled = false
        }
    }

    /** Cancel ends the screen at once. */
    fun action(action: EditRequiredProfileUiAction) = ProfileActionHandler(this)(action)

    /** The other buttons, which the screen throttles. */
    fun debouncedAction(action: Any) = ProfileActionHandler(this)(action as EditRequiredProfileUiAction)

    /** The message of the dialog shown when the form has errors. */
    fun createDialogForError(): UiString = UiString.StringRes(R.string.required_profile_has_errors)

    fun saveProfile() {
        // Throws if nothing is selected, so callers must keep saving disabled until an address is
        // chosen.
        val profile = checkNotNull(uiState.selectedAddress) { "profile must not be null." }

        uiState.isSubmitting = true
        viewModelScope.launch {
            requiredProfileRepository.saveProfile(profile)
                .onSuccess {
                    errorChannel.trySend(EditRequiredProfileScreenEvent.ShowMessage(UiString.StringRes(2131952057)))
                    errorChannel.trySend(EditRequiredProfileScreenEvent.FinishWithResult(Activity.RESULT_OK))
                }.onFailure {
                    logError(it)

                    // Submitting is cleared only on failure; on success the screen finishes with
                    // the flag still set, blocking a second submit.
                    uiState.isSubmitting = false
                    errorChannel.trySend(EditRequiredProfileScreenEvent.ShowMessage(ErrorMessages.toUiError(it)))
                }
        }
    }

    override fun onCreate(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnPauseEvent(this, owner)

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        gA4Tracker.showScreen(RequiredProfileSettingsScreen.REQUIRED_PROFILE_SETTINGS)
    }

    override fun onStart() {}
}
