package jp.co.ixralia.fril.ui.settings

import analytics.Analytics
import analytics.RequiredProfileSettingsScreen
import android.app.Activity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.common2.savedStateProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Logger.logError
import app.messaging.UiString
import app.items3.ProfileApi
import profile.RequiredProfile
import app.geocoding.GeocodeRepository
import settings.EditRequiredProfileUiStateImpl
import settings.LoadState

@OptIn(SavedStateHandleSaveableApi::class)
class EditRequiredProfileViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val requiredProfileRepository: ProfileApi,
    private val gA4Tracker: Analytics,
    private val autoCompleteAddressRepository: GeocodeRepository,
) : ViewModel(),
    LifecycleAwareObserver {

    /**
     * UI state survives process death through the saver, so field values typed before a restart
     * come back instead of starting empty.
     */
    val _uiState by savedStateHandle.saveable(
        saver = EditRequiredProfileUiStateImpl.Saver,
        init = { EditRequiredProfileUiStateImpl(autoCompleteAddressRepository) },
    )

    val errorChannel: Channel<EditRequiredProfileScreenEvent> = createDropOldestFlow()

    /**
     * Holds the last fetched profile; a non-null value after restore means the network fetch is
     * skipped.
     */
    private var initialProfile: RequiredProfile? by savedStateHandle.savedStateProperty(
        key = "initial_profile",
        defaultValue = null,
    )

    override fun onPauseEvent() {
        // A profile restored from the saved state marks the screen as already loaded
        initialProfile?.let { tempInitialProfile ->
            _uiState.screenState = LoadState.Fetched
            _uiState.isLoading = tempInitialProfile.date == null
        }
        // Only the Initial state triggers a fetch; moving to Fetching first stops a second pause
        // event from launching a duplicate request.
        if (_uiState.screenState == LoadState.Initial) {
            _uiState.screenState = LoadState.Fetching
            viewModelScope.launch {
                requiredProfileRepository.getEditableProfile()
                    .onSuccess { profile ->
                        initialProfile = profile
                        _uiState.isLoading = profile.date == null
                        // A restored or already chosen address wins over the server copy, so user
                        // edits are not overwritten.
                        if (_uiState.selectedAddress == null) {
                            _uiState.selectedAddress = profile
                            // Places the cursor at the end of the text, e.g. a 12-character value
                            // gets selection 12.
                            _uiState.text = TextFieldValue(
                                text = profile.text,
                                selection = TextRange(profile.text.length),
                            )
                        }
                        _uiState.screenState = LoadState.Fetched
                    }.onFailure {
                        logError(it)

                        // Toast first, then finish, so the message is queued before the screen
                        // closes; the channel drops the oldest event when full.
                        errorChannel.trySend(EditRequiredProfileScreenEvent.ShowMessage(ErrorMessages.toUiError(it)))
                        errorChannel.trySend(EditRequiredProfileScreenEvent.FinishWithResult(Activity.RESULT_CANCELED))
                    }
            }
        }
    }

    fun saveProfile() {
        // Throws if nothing is selected, so callers must keep saving disabled until an address is
        // chosen.
        val profile = checkNotNull(_uiState.selectedAddress) { "profile must not be null." }

        _uiState.isSubmitting = true
        viewModelScope.launch {
            requiredProfileRepository.saveProfile(profile)
                .onSuccess {
                    errorChannel.trySend(EditRequiredProfileScreenEvent.ShowMessage(UiString.StringRes(2131952057)))
                    errorChannel.trySend(EditRequiredProfileScreenEvent.FinishWithResult(Activity.RESULT_OK))
                }.onFailure {
                    logError(it)

                    // Submitting is cleared only on failure; on success the screen finishes with
                    // the flag still set, blocking a second submit.
                    _uiState.isSubmitting = false
                    _uiState.showError(ErrorMessages.toUiError(it))
                }
        }
    }

    override fun onResume() {
        gA4Tracker.trackScreen(RequiredProfileSettingsScreen.REQUIRED_PROFILE_SETTINGS)
    }

    override fun onStart() {}
}
