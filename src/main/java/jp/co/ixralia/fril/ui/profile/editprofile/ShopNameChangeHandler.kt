/*
 * Handles edits to the shop name. It clears the shop-name validation error, cuts the input to at
 * most 40 characters and copies it into editableProfile.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel

class ShopNameChangeHandler(private val mViewModel: DetailsViewModel) : Function1<String, Unit> {
    override fun invoke(name: String) {
        val currentState = mViewModel.validationState
        val newState = currentState.copy(shopNameError = null)
        mViewModel.validationState = newState

        // For example, pasting 45 characters keeps the first 40, so the save-time length check
        // cannot fail.
        val truncatedName = if (name.length > 40) {
            name.substring(0, 40)
        } else {
            name
        }

        val currentProfile = mViewModel.editableProfile
        val newProfile = currentProfile?.copy(shopName = truncatedName)
        mViewModel.editableProfile = newProfile
    }
}
