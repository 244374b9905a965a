/*
 * Fetches the shop profile for the view model's user and feeds the outcome back into the view
 * model. A failure is logged and becomes exactly one event on actionChannel. A success stores the
 * profile, copies its names and image locations into headerState, applies it, and then announces
 * it with FetchedProfile.
 */
package app.brands2

import app.items3.ReviewException2
import logging.Logger

class FetchAndApplyJob(
    private val viewModel: ShopProfileViewModel
) {

    suspend fun run() {
        val result = viewModel.editableProfileRepository.fetchShopProfile(viewModel.userId)
        result.exceptionOrNull()?.let {
            Logger.error(it)
            // A ReviewException2 makes the screen refresh instead of showing a data error.
            val action = if (it is ReviewException2) {
                ShopProfileViewModel.ProfileEvent.Refresh
            } else {
                ShopProfileViewModel.ProfileEvent.ShopDataError(it)
            }
            viewModel.actionChannel.send(action)
        } ?: result.getOrThrow().also { profile ->
            viewModel.profile = profile
            viewModel.headerState.value = viewModel.headerState.value.copy(
                shopName = profile.shopName,
                userName = profile.nickname,
                shopImageUrl = profile.shopImageSource?.location.orEmpty(),
                userImageUrl = profile.profileImageSource?.location.orEmpty()
            )

            viewModel.applyProfile(profile)
            viewModel.actionChannel.send(ShopProfileViewModel.ProfileEvent.FetchedProfile(profile))
        }
    }
}
