/*
 * Reads the activity's view model and turns its state into the flat parameters and callbacks that
 * ProfileEditScreen takes. Profile fields come from editableProfile and are all null while no
 * profile is loaded. Validation errors are turned into text with getMessage, using the activity as
 * context. User actions are bound either as view model method references or as handler objects
 * built around the view model.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import profile.ProfileEditScreen
import app.brands2.DetailsViewModel

@Composable
public fun EditProfileScreenContent(activity: EditProfileActivity) {
    val loadState = activity.viewModel.loadState.value
    // isFetching is true for every load state except Fetched.
    val isFetching = loadState != DetailsViewModel.LoadState.Fetched
    val isSaving = activity.viewModel.isSaving.value
    val snackbarState = activity.viewModel.snackbarState.value

    val onSnackBarDismiss = activity.viewModel::clearSnackBar
    val onProfileImageClick = activity.viewModel::onProfileImageClick
    val profileImageSrc = activity.viewModel.editableProfile?.profileImageSource?.source
    val nickname = activity.viewModel.editableProfile?.nickname
    val nicknameError = activity.viewModel.validationState.nicknameError
    // A null error gives a null message, so the screen only gets text for fields that failed
    // validation; the bio, shop name and alias errors use the same pattern.
    val nicknameErrorMsg = if (nicknameError != null) nicknameError.getMessage(activity) else null
    val bio = activity.viewModel.editableProfile?.bio
    val bioError = activity.viewModel.validationState.bioError
    val bioErrorMsg = if (bioError != null) bioError.getMessage(activity) else null
    val onBioChange = activity.viewModel::onBioChanged
    val onNicknameChange = activity.viewModel::onNicknameChanged
    val shopImageSrc = activity.viewModel.editableProfile?.shopImageSource?.source
    val onShopImageClick = activity.viewModel::onShopImageClick
    val shopName = activity.viewModel.editableProfile?.shopName
    val shopNameError = activity.viewModel.validationState.shopNameError
    val shopNameErrorMsg = if (shopNameError != null) shopNameError.getMessage(activity) else null
    // remember is keyed on the view model, so the same handler instance is kept across
    // recompositions and a new one is built only when the view model changes; the alias, cancel
    // and save handlers below work the same way.
    val onShopNameChange = activity.viewModel.let { remember(it) { ShopNameChangeHandler(it) } }
    val shopAliasName = activity.viewModel.editableProfile?.shopAliasName
    val shopAliasNameError = activity.viewModel.validationState.shopAliasNameError
    val shopAliasNameErrorMsg = if (shopAliasNameError != null) shopAliasNameError.getMessage(activity) else null
    val onShopAliasNameChange = activity.viewModel.let { remember(it) { ShopAliasNameChangeHandler(it) } }
    val onClickCancel = activity.viewModel.let { remember(it) { CancelButtonClickHandler(it) } }
    val onClickSave = activity.viewModel.let { remember(it) { SaveButtonClickHandler(it) } }
    val onShopUrlHelpClick = activity.viewModel::onShopUrlHelpClick

    ProfileEditScreen(
        isFetching = isFetching,
        isSaving = isSaving,
        snackbarState = snackbarState,
        onSnackBarDismiss = onSnackBarDismiss,
        onProfileImageClick = onProfileImageClick,
        profileImageSrc = profileImageSrc,
        nickName = nickname,
        nicknameError = nicknameErrorMsg,
        bio = bio,
        bioError = bioErrorMsg,
        onBioChanged = onBioChange,
        onNicknameChanged = onNicknameChange,
        shopImageSrc = shopImageSrc,
        onShopImageClick = onShopImageClick,
        shopName = shopName,
        shopAliasName = shopAliasName,
        onShopNameChanged = onShopNameChange,
        shopNameError = shopNameErrorMsg,
        shopAliasNameError = shopAliasNameErrorMsg,
        onShopAliasNameChanged = onShopAliasNameChange,
        onClickCancel = onClickCancel,
        onClickSave = onClickSave,
        onShopUrlHelpClick = onShopUrlHelpClick
    )
}
