package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

/**
 * Profile edit screen that hosts the form and shows snackbars from the given state.
 */
@Composable
fun ProfileEditScreen(
    isLoading: Boolean,
    isShopOwner: Boolean,
    snackbarState: SnackbarState,
    snackbarClearAction: () -> Unit,
    onProfileImageClick: () -> Unit,
    profileImage: Any?,
    bio: String?,
    bioError: String?,
    nickname: String?,
    nicknameError: String?,
    onBioChanged: (String) -> Unit,
    onNicknameChanged: (String) -> Unit,
    shopImage: Any?,
    onShopImageClick: () -> Unit,
    shopName: String?,
    shopNameError: String?,
    onShopNameChanged: (String) -> Unit,
    shopAliasName: String?,
    shopAliasNameError: String?,
    onShopAliasNameChanged: (String) -> Unit,
    onCancelButtonClick: () -> Unit,
    onSaveButtonClick: () -> Unit,
    onShopUrlHelpClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val scaffoldState = rememberScaffoldState()

    // Keyed on the message, so the effect restarts only when the message text changes; an
    // identical repeated message will not show again until cleared.
    LaunchedEffect(snackbarState.message) {
        // An empty message means no snackbar is pending.
        if (snackbarState.message.isNotEmpty()) {
            // Suspends until the snackbar is dismissed or its action is tapped, for the long
            // duration at most.
            when (
                scaffoldState.snackbarHostState.showSnackbar(
                    message = snackbarState.message,
                    actionLabel = snackbarState.actionLabel,
                    duration = SnackbarDuration.Long,
                )
            ) {
                SnackbarResult.ActionPerformed -> snackbarState.buttonAction()
                SnackbarResult.Dismissed -> Unit
            }
            // Clears the message after either result so the same message can trigger the effect
            // again later.
            snackbarClearAction()
        }
    }

    // The scaffold owns the snackbar host, so the form receives the inner padding to avoid
    // overlapping it.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState
    ) { innerPadding ->
        ProfileEditForm(
            modifier = Modifier.padding(innerPadding),
            isLoading = isLoading,
            isShopOwner = isShopOwner,
            onProfileImageClick = onProfileImageClick,
            profileImage = profileImage,
            bio = bio,
            bioError = bioError,
            nickname = nickname,
            nicknameError = nicknameError,
            onBioChanged = onBioChanged,
            onNicknameChanged = onNicknameChanged,
            shopImage = shopImage,
            onShopImageClick = onShopImageClick,
            shopName = shopName,
            shopNameError = shopNameError,
            onShopNameChanged = onShopNameChanged,
            shopAliasName = shopAliasName,
            shopAliasNameError = shopAliasNameError,
            onShopAliasNameChanged = onShopAliasNameChanged,
            onCancelButtonClick = onCancelButtonClick,
            onSaveButtonClick = onSaveButtonClick,
            onShopUrlHelpClick = onShopUrlHelpClick
        )
    }
}
