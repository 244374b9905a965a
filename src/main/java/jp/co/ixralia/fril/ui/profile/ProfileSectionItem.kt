/*
 * Builds the profile header item. When the identity verification button should show, it renders
 * the full user info section with edit and verification callbacks. Otherwise it shows only an edit
 * button. Both branches send ProfileEditClicked for edits.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import profileshared.ActionButton
import profile.ProfileUserInfoPagerUiData
import profileshared.UserInfoSection

fun ProfileSectionItem(
    state: ProfileUserInfoPagerUiData,
    onAction: (ProfileAction) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    if (state.isIdentityVerificationButtonVisible) {
        val onEditClick = remember(onAction) {
            { onAction(ProfileAction.ProfileEditClicked) }
        }
        // The verification action always carries isVerified = false from this item, whatever the
        // state holds.
        val onVerificationClick = remember(onAction) {
            { onAction(ProfileAction.IdentityVerificationButtonClicked(isVerified = false)) }
        }
        UserInfoSection(state, onEditClick, onVerificationClick)
    } else {
        // remember is positional, so switching branches drops the other branch's lambda and builds
        // this one anew.
        val onEditClick = remember(onAction) {
            { onAction(ProfileAction.ProfileEditClicked) }
        }
        ActionButton(onEditClick)
    }
}
