package app.brands2

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.FrilServiceWrapper
import app.common2.ErrorMessages
import app.host.config.ServerEnv
import app.items3.EditableProfile
import app.items3.ProfileException
import app.items3.ReviewException2
import app.profile.upload.ProfileImageUploader
import java.io.File
import javax.inject.Provider
import jp.co.ixralia.fril.ui.profile.editprofile.BioUpdateHandler
import jp.co.ixralia.fril.ui.profile.editprofile.NicknameUpdateHandler
import jp.co.ixralia.fril.ui.profile.editprofile.ProfileImagePresenceUpdater
import jp.co.ixralia.fril.ui.profile.editprofile.ResetStateAction
import jp.co.ixralia.fril.ui.profile.editprofile.ShopImagePresenceUpdater
import jp.co.ixralia.fril.ui.profile.editprofile.ShowDialogAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import profile.SnackbarState
import user.UserRegistry

/**
 * The profile editor (EditProfileActivity): the signed-in user's profile and shop as fetched, the
 * edited copy, its field errors, and the save that sends the fields and the changed images.
 * The edited and the fetched profile are kept in the saved state, so unsaved edits survive.
 */
class DetailsViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    private val service: FrilServiceWrapper,
    private val uploader: ProfileImageUploader,
    private val userRegistry: UserRegistry,
    val serverEnvProvider: Provider<ServerEnv>,
) : AndroidViewModel(application), DefaultLifecycleObserver {

    enum class LoadState { Fetching, Fetched }

    data class EditProfileState(
        val nicknameError: EditableProfile.ProfileValidationError? = null,
        val bioError: EditableProfile.ProfileValidationError? = null,
        val shopNameError: EditableProfile.ProfileValidationError? = null,
        val shopAliasNameError: EditableProfile.ProfileValidationError? = null,
    )

    /** Whether the image that a picker would replace is there (the picker then offers to remove it). */
    data class ImagePresence(val hasImage: Boolean)

    data class DialogState(val url: String, val message: String)

    /** The cancel button: the screen closes without saving. */
    data object CancelEvent

    /** The profile was saved, or could not be loaded: the screen closes. */
    data object CloseScreen

    var editableProfile: EditableProfile? by mutableStateOf(savedStateHandle.get<EditableProfile>("profile"))
    var initialProfile: EditableProfile? = savedStateHandle.get<EditableProfile>("initial_profile")
    var validationState by mutableStateOf(EditProfileState())

    val loadState = mutableStateOf(if (editableProfile != null) LoadState.Fetched else LoadState.Fetching)
    val isSaving = mutableStateOf(false)
    val snackbarState = mutableStateOf(SnackbarState())

    val profileImageEvent = MutableLiveData<ImagePresence>()
    val shopImageEvent = MutableLiveData<ImagePresence>()
    val dialogEvent = MutableLiveData<DialogState>()
    /** Messages shown as a toast. */
    val callbackEvent = MutableLiveData<Any>()
    /** Save failures, shown in a dialog. */
    val errorEvent = MutableLiveData<String>()

    val events = Channel<Any>(Channel.BUFFERED)
    /** CancelEvent and CloseScreen, each delivered once. */
    val shopEvent = events.receiveAsFlow().asLiveData()

    override fun onCreate(owner: LifecycleOwner) {
        if (editableProfile == null) load()
    }

    private fun load() {
        loadState.value = LoadState.Fetching
        viewModelScope.launch {
            service.fetchShopProfile(userRegistry.userId ?: 0).onSuccess {
                initialProfile = it
                editableProfile = it
                loadState.value = LoadState.Fetched
            }.onFailure { throwable ->
                Logger.error(throwable)
                // ReviewException2 carries the server's text; the screen closes, having nothing to show.
                callbackEvent.value = if (throwable is ReviewException2) throwable.message
                else ErrorMessages.getErrorText(getApplication(), throwable)
                events.send(CloseScreen)
            }
        }
    }

    suspend fun saveProfile(profile: EditableProfile, isProfileImageChanged: Boolean, isShopImageChanged: Boolean) {
        uploader.saveProfileImage(profile, isProfileImageChanged, isShopImageChanged).onSuccess {
            isSaving.value = false
            callbackEvent.value = getString(2131952007)
            events.send(CloseScreen)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Logger.error(throwable)
            isSaving.value = false
            errorEvent.value = if (throwable is ProfileException) throwable.message
            else ErrorMessages.getErrorText(getApplication(), throwable)
        }
    }

    fun setProfileImage(file: File?) {
        editableProfile = editableProfile?.copy(profileImageSource = file?.let { EditableProfile.ImageSource2.File(it) })
    }

    fun setShopImage(file: File?) {
        editableProfile = editableProfile?.copy(shopImageSource = file?.let { EditableProfile.ImageSource2.File(it) })
    }

    fun clearSnackBar() = ResetStateAction(this).invoke()

    fun onProfileImageClick() = ProfileImagePresenceUpdater(this).invoke()

    fun onShopImageClick() = ShopImagePresenceUpdater(this).invoke()

    fun onShopUrlHelpClick() = ShowDialogAction(this).invoke()

    fun onBioChanged(bio: String) = BioUpdateHandler(this).invoke(bio)

    fun onNicknameChanged(nickname: String) = NicknameUpdateHandler(this).invoke(nickname)

    fun getString(id: Int): String = getApplication<Application>().getString(id)

    companion object {
        /** The alias is part of the shop's address: blanks are dropped from it. */
        fun shortenAlias(alias: String): String = alias.filterNot { it.isWhitespace() }
    }
}
