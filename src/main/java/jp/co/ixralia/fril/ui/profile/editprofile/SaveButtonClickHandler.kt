/*
 * Validates the edited profile when save is clicked and then either starts the save or reports the
 * errors. Each field is checked here, except the shop alias, which ShopAliasValidator checks. The
 * combined result replaces the view model's validationState so the screen can show per-field
 * messages. Only when every check passes does it set isSaving and launch saveProfile in the view
 * model's coroutine scope.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import androidx.lifecycle.viewModelScope
import profile.SnackbarState
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch
import app.items3.EditableProfile
import app.brands2.DetailsViewModel

class SaveButtonClickHandler(private val mViewModel: DetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        // Both the edited profile and the initial profile must be loaded before saving; if either
        // is null, this throws IllegalStateException.
        val editableProfile = mViewModel.editableProfile
            ?: throw IllegalStateException("profile must not be null.")
        val profileSnapshot = mViewModel.initialProfile
            ?: throw IllegalStateException("profile must not be null.")
        val editedProfile = mViewModel.editableProfile
            ?: throw IllegalStateException("profile must not be null.")
        val originalProfile = mViewModel.initialProfile
            ?: throw IllegalStateException("profile must not be null.")
        // The validator is told whether the initial profile already had a non-empty shop alias.
        val aliasValidator = EditableProfile.ShopAliasValidator(
            editedProfile,
            originalProfile.shopAliasName.isNotEmpty()
        )
        // A nickname must be 1 to 20 characters: an empty one gives NICKNAME_EMPTY, and a
        // 21-character one gives NICKNAME_INVALID_LENGTH.
        val nicknameError = when {
            editedProfile.nickname.isEmpty() -> EditableProfile.ProfileValidationError.NICKNAME_EMPTY
            editedProfile.nickname.length > 20 -> EditableProfile.ProfileValidationError.NICKNAME_INVALID_LENGTH
            else -> null
        }
        // A bio may be empty; only more than 1000 characters is an error.
        val bioError = if (editedProfile.bio.length > 1000) {
            EditableProfile.ProfileValidationError.BIO_INVALID_LENGTH
        } else {
            null
        }
        // A shop name must be 1 to 40 characters, the same cap that ShopNameChangeHandler enforces
        // while typing.
        val shopNameError = when {
            editedProfile.shopName.isEmpty() -> EditableProfile.ProfileValidationError.SHOP_NAME_EMPTY
            editedProfile.shopName.length > 40 -> EditableProfile.ProfileValidationError.SHOP_NAME_INVALID_LENGTH
            else -> null
        }
        val shopAliasNameError = aliasValidator.validate()
        val newState = DetailsViewModel.EditProfileState(
            nicknameError = nicknameError,
            bioError = bioError,
            shopNameError = shopNameError,
            shopAliasNameError = shopAliasNameError
        )
        mViewModel.validationState = newState

        // The save path is taken only when all four checks return null; the alias is validated
        // again here instead of reusing shopAliasNameError.
        if (listOfNotNull(nicknameError, bioError, shopNameError, aliasValidator.validate()).isEmpty()) {
            mViewModel.isSaving.value = true
            // Image changes are found by comparing each source with the initial snapshot, and
            // saveProfile receives them as flags.
            val isProfileImageChanged = editableProfile.profileImageSource != profileSnapshot.profileImageSource
            val isShopImageChanged = editableProfile.shopImageSource != profileSnapshot.shopImageSource
            mViewModel.viewModelScope.launch {
                mViewModel.saveProfile(
                    editableProfile,
                    isProfileImageChanged,
                    isShopImageChanged
                )
            }
        } else {
            // If any field fails, a snackbar shows the generic check_err_message text in addition
            // to the per-field errors.
            val string = mViewModel.getString(R.string.check_err_message)
            mViewModel.snackbarState.value = SnackbarState(string)
        }
    }
}
