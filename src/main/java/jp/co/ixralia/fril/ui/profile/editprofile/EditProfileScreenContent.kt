package jp.co.ixralia.fril.ui.profile.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import profile.ProfileEditScreen
import app.brands2.DetailsViewModel

@Composable
public fun EditProfileScreenContent(activity: EditProfileActivity) {
    val loadState = activity.viewModel.loadState.value
    // Every load state other than Fetched, including failures, counts as still fetching.
    val isFetching = loadState != DetailsViewModel.LoadState.Fetched
    val isSaving = activity.viewModel.isSaving.value
    val snackbarState = activity.viewModel.snackbarState.value

    val activity2 = activity

    val lambda1 = activity2.viewModel::clearSnackBar
    val lambda2 = activity2.viewModel::onProfileImageClick
    // Profile fields are read through safe calls, so all of them are null until the profile loads.
    val profileImageSource = activity2.viewModel.editableProfile
    val profileImageSrc = profileImageSource?.profileImageSource?.source
    val nickname = activity2.viewModel.editableProfile?.nickname
    val nicknameError = activity2.viewModel.validationState.nicknameError
    // Validation errors are turned into text using the activity, so messages follow its resources.
    val nicknameErrorMsg = if (nicknameError != null) nicknameError.getMessage(activity2) else null
    val bio = activity2.viewModel.editableProfile?.bio
    val bioError = activity2.viewModel.validationState.bioError
    val bioErrorMsg = if (bioError != null) bioError.getMessage(activity2) else null
    val onBioChange = activity2.viewModel::onBioChanged
    val onNicknameChange = activity2.viewModel::onNicknameChanged
    val shopImageSource = activity2.viewModel.editableProfile
    val shopImageSrc = shopImageSource?.shopImageSource?.source
    val onShopImageClick = activity2.viewModel::onShopImageClick
    val shopName = activity2.viewModel.editableProfile?.shopName
    val shopNameError = activity2.viewModel.validationState.shopNameError
    val shopNameErrorMsg = if (shopNameError != null) shopNameError.getMessage(activity2) else null
    // The handlers are remembered per view model, so recomposition reuses the same instances; a
    // new view model creates new ones.
    val onShopNameChange = activity2.viewModel.let { remember(it) { ShopNameChangeHandler(it) } }
    val shopAliasName = activity2.viewModel.editableProfile?.shopAliasName
    val shopAliasNameError = activity2.viewModel.validationState.shopAliasNameError
    val shopAliasNameErrorMsg = if (shopAliasNameError != null) shopAliasNameError.getMessage(activity2) else null
    val onShopAliasNameChange = activity2.viewModel.let { remember(it) { ShopAliasNameChangeHandler(it) } }
    val onClickCancel = activity2.viewModel.let { remember(it) { CancelButtonClickHandler(it) } }
    val onClickSave = activity2.viewModel.let { remember(it) { SaveButtonClickHandler(it) } }
    val onShopUrlHelpClick = activity2.viewModel::onShopUrlHelpClick

    ProfileEditScreen(
        isFetching = isFetching,
        isSaving = isSaving,
        snackbarState = snackbarState,
        onSnackBarDismiss = lambda1,
        onProfileImageClick = lambda2,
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
