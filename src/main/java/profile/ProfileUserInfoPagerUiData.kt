/*
 * Immutable UI data for the user info pager. Every field has a default, so
 * ProfileUserInfoPagerUiData() gives empty lists and bio, all flags false, the badge NOT_DISPLAYED
 * and DrawerSelection(true, true, true).
 */
package profile

import settings.DrawerSelection
import app.items3.Verification

data class ProfileUserInfoPagerUiData(
    val listOfInfo: List<DropdownType> = emptyList(),
    val listOfReview: List<ButtonStyle> = emptyList(),
    val userBio: String = "",
    val isBusinessUser: Boolean = false,
    val isEditBioButtonVisible: Boolean = false,
    val isBrandVisible: Boolean = false,
    val isEditJalleLixButtonVisible: Boolean = false,
    val verifiedBadgeStatus: Verification = Verification.NOT_DISPLAYED,
    val isIdentityVerificationButtonVisible: Boolean = false,
    val identityVerificationPreferences: DrawerSelection = DrawerSelection(true, true, true)
)
