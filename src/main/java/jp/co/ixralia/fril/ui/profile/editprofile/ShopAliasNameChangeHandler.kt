/*
 * Handles edits to the shop alias. It clears the alias validation error, shortens the input with
 * DetailsViewModel.shortenAlias, caps the result at 15 characters and stores it in
 * editableProfile.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel

class ShopAliasNameChangeHandler(private val mViewModel: DetailsViewModel) : Function1<String, Unit> {
    override fun invoke(aliasName: String) {
        val currentState = mViewModel.validationState
        val newState = currentState.copy(shopAliasNameError = null)
        mViewModel.validationState = newState

        val shortenedAlias = DetailsViewModel.shortenAlias(aliasName)

        // For example, a 20-character shortened alias keeps only its first 15 characters.
        val truncatedAlias = if (shortenedAlias.length > 15) {
            shortenedAlias.substring(0, 15)
        } else {
            shortenedAlias
        }

        // If no profile is loaded, editableProfile stays null and the input is dropped.
        val currentProfile = mViewModel.editableProfile
        val newProfile = currentProfile?.copy(shopAliasName = truncatedAlias)
        mViewModel.editableProfile = newProfile
    }
}
