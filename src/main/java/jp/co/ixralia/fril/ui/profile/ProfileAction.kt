/*
 * Defines the closed set of events the profile screen sends upward. Data-carrying cases hold the
 * tapped entry, URL, verification flag or brand id, and object cases are plain signals.
 */
package jp.co.ixralia.fril.ui.profile

import profile.DropdownType
import profile.ProfileUiAction

sealed class ProfileAction : ProfileUiAction {
    data class UserInfoClicked(val type: DropdownType) : ProfileAction()
    data class WebUrlLinkClicked(val url: String) : ProfileAction()
    object BackClicked : ProfileAction()
    object ProfileEditClicked : ProfileAction()
    object RetryClicked : ProfileAction()
    data class IdentityVerificationButtonClicked(
        val isVerified: Boolean
    ) : ProfileAction()
    data class BrandClicked(val id: Int) : ProfileAction()
    object ShopListClicked : ProfileAction()
}
