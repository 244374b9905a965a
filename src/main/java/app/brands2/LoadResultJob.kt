/*
 * Fetches the shop profile and applies it in one of two modes chosen by refresh. Failures are
 * logged and sent on actionChannel, as Refresh for a ReviewException2 and as ShopDataError
 * otherwise.
 */
package app.brands2

import app.items3.ReviewException2
import logging.Logger

class LoadResultJob(
    private val viewModel: ShopProfileViewModel,
    private val refresh: Boolean
) {

    suspend fun run() {
        val result = viewModel.editableProfileRepository.fetchShopProfile(viewModel.userId)
        result.exceptionOrNull()?.let {
            Logger.error(it)
            val action = if (it is ReviewException2) {
                ShopProfileViewModel.ProfileEvent.Refresh
            } else {
                ShopProfileViewModel.ProfileEvent.ShopDataError(it)
            }
            viewModel.actionChannel.send(action)
        } ?: result.getOrThrow().also { profile ->
            viewModel.profile = profile
            // With refresh true, only the stored profile and the header change. Otherwise items
            // are loaded for the profile's user, the profile is applied and FetchedProfile is
            // sent, while the header stays as it was.
            if (refresh) {
                viewModel.headerState.value = viewModel.headerState.value.copy(
                    shopName = profile.shopName,
                    userName = profile.nickname,
                    shopImageUrl = profile.shopImageSource?.location.orEmpty(),
                    userImageUrl = profile.profileImageSource?.location.orEmpty()
                )
            } else {
                viewModel.loadItems(profile.userId, true)
                viewModel.applyProfile(profile)
                viewModel.actionChannel.send(ShopProfileViewModel.ProfileEvent.FetchedProfile(profile))
            }
        }
    }
}
