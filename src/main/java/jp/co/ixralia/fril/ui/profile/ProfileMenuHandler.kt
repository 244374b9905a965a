/*
 * Acts on a profile dropdown choice by its type: edit opens the profile editor, block works
 * through the shop profile view model, and report sends an inquiry action carrying the shop URL,
 * or an empty string when no profile is loaded.
 */
package jp.co.ixralia.fril.ui.profile

import analytics.ShopBlockUserClick
import analytics.ShopReportProblemClick
import android.content.Intent
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity
import kotlinx.coroutines.launch
import profile.DropdownContent
import profile.ProfileMenuType
import app.brands2.ShopProfileViewModel

class ProfileMenuHandler(private val receiver: ProfileActivity) : (DropdownContent) -> Unit {
    override fun invoke(dropdown: DropdownContent) {
        when (dropdown.type) {
            ProfileMenuType.EDIT -> {
                receiver.startActivity(Intent(receiver, EditProfileActivity::class.java))
            }
            ProfileMenuType.BLOCK -> {
                val viewModel = receiver.getShopProfileViewModel()
                // When a block already exists, toggleBlock runs in the view model's coroutine
                // scope. Otherwise an AttemptBlockUser action is sent with the nickname, or an
                // empty string when no profile is loaded.
                if (viewModel.isBlocking) {
                    viewModel.viewModelScope.launch { viewModel.toggleBlock() }
                } else {
                    viewModel.sendAction(
                        ShopProfileViewModel.ProfileEvent.AttemptBlockUser(viewModel.profile?.nickname ?: "")
                    )
                }
                // This runs after either branch, so block-menu clicks are tracked whether or not a
                // block already exists.
                viewModel.ga4Tracker.trackEvent(ShopBlockUserClick.event)
            }
            ProfileMenuType.REPORT -> {
                val viewModel = receiver.getShopProfileViewModel()
                viewModel.sendAction(
                    ShopProfileViewModel.ProfileEvent.Inquiry(viewModel.profile?.shopUrl ?: "")
                )
                // Report clicks are tracked after the inquiry action is sent.
                viewModel.ga4Tracker.trackEvent(ShopReportProblemClick.event)
            }
        }
    }
}
