/*
 * Lays out the profile edit form inside a scaffold and shows a long snackbar whenever the snackbar
 * state carries a message. All values, errors and click handlers pass straight through to the
 * form. The only logic here is the snackbar flow, which runs the state's action if its button is
 * pressed and then reports dismissal to the caller.
 */
package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
fun ProfileEditScreen(
    isFetching: Boolean,
    isSaving: Boolean,
    snackbarState: SnackbarState,
    onSnackBarDismiss: () -> Unit,
    onProfileImageClick: () -> Unit,
    profileImageSrc: Any?,
    nickName: String?,
    nicknameError: String?,
    bio: String?,
    bioError: String?,
    onBioChanged: (String) -> Unit,
    onNicknameChanged: (String) -> Unit,
    shopImageSrc: Any?,
    onShopImageClick: () -> Unit,
    shopName: String?,
    shopAliasName: String?,
    onShopNameChanged: (String) -> Unit,
    shopNameError: String?,
    shopAliasNameError: String?,
    onShopAliasNameChanged: (String) -> Unit,
    onClickCancel: () -> Unit,
    onClickSave: () -> Unit,
    onShopUrlHelpClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions so that the snackbar host survives while the form updates.
    val scaffoldState = rememberScaffoldState()

    // The effect is keyed on the message text only. A new message cancels a snackbar that is still
    // showing and starts again. The same text twice in a row does not relaunch unless it first
    // changes, for example back to empty.
    LaunchedEffect(snackbarState.message) {
        if (snackbarState.message.isNotEmpty()) {
            when (
                scaffoldState.snackbarHostState.showSnackbar(
                    message = snackbarState.message,
                    actionLabel = snackbarState.actionLabel,
                    duration = SnackbarDuration.Long,
                )
            ) {
                // showSnackbar suspends until the snackbar closes, so the action runs only after
                // the user taps its button.
                SnackbarResult.ActionPerformed -> snackbarState.buttonAction()
                SnackbarResult.Dismissed -> Unit
            }
            // Called for both outcomes, which lets the caller clear the message so that the same
            // text can show again.
            onSnackBarDismiss()
        }
    }

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState
    ) { innerPadding ->
        ProfileEditForm(
            modifier = Modifier.padding(innerPadding),
            isFetching = isFetching,
            isSaving = isSaving,
            onProfileImageClick = onProfileImageClick,
            profileImage = profileImageSrc,
            nickname = nickName,
            nicknameError = nicknameError,
            bio = bio,
            bioError = bioError,
            onNicknameChanged = onNicknameChanged,
            onBioChanged = onBioChanged,
            shopImage = shopImageSrc,
            onShopImageClick = onShopImageClick,
            shopName = shopName,
            shopNameError = shopNameError,
            onShopNameChanged = onShopNameChanged,
            shopAliasName = shopAliasName,
            shopAliasNameError = shopAliasNameError,
            onShopAliasNameChanged = onShopAliasNameChanged,
            onCancelButtonClick = onClickCancel,
            onSaveButtonClick = onClickSave,
            onShopUrlHelpClick = onShopUrlHelpClick
        )
    }
}
