/*
 * Sends a follow or unfollow request for the view model's user and updates follow state from the
 * result. On success it sends UpdateFollowerCount and sets isFollowing to the flipped value. On
 * failure it logs the error, sends GeneralError and only clears isProcessing.
 */
package app.brands2

import analytics.ClickEvent
import logging.Logger

class ToggleFollowJob(
    private val viewModel: ShopProfileViewModel,
    // Current follow state; a successful request flips it.
    private val enabled: Boolean
) {

    suspend fun run() {
        val result = when (enabled) {
            true -> viewModel.followRepository.requestWithCancellationAlt(viewModel.userId)
            false -> viewModel.followRepository.requestWithCancellation(viewModel.userId)
        }
        if (result.isSuccess) {
            // Analytics are recorded only when a follow succeeds, which is the case where enabled
            // was false.
            if (!enabled) {
                viewModel.eventTracker.logFollowUser()
                viewModel.karteTracker.trackFollowSubmit()
                viewModel.googleAnalyticsTracker.track(ClickEvent.FollowUser)
            }
            // For example, enabled false gives isIncrement true, and enabled true gives
            // isIncrement false.
            viewModel.actionChannel.send(
                ShopProfileViewModel.ProfileEvent.UpdateFollowerCount(isIncrement = !enabled)
            )
            viewModel.followButtonState.value = viewModel.followButtonState.value.copy(
                isFollowing = !enabled,
                isProcessing = false
            )
        }
        result.exceptionOrNull()?.let {
            Logger.error(it)
            viewModel.sendAction(ShopProfileViewModel.ProfileEvent.GeneralError(it))
            // isFollowing is left unchanged on failure, so the button keeps its previous follow
            // state.
            viewModel.followButtonState.value = viewModel.followButtonState.value.copy(
                isProcessing = false
            )
        }
    }
}
