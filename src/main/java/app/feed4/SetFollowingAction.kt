package app.feed4

import app.common2.ErrorMessages
import app.itemlist.ui.FollowedUsersModel.UserPayload
import logging.Logger

class SetFollowingAction(
    private val following: Boolean,
    private val viewModel: MyListTabViewModel,
    private val user: UserPayload,
) {
    /**
     * following is the target state, not the current one: true calls follow and false calls
     * unfollow.
     */
    suspend operator fun invoke() {
        val result =
            if (following) {
                viewModel.followUserRepository.follow(user.id)
            } else {
                viewModel.followUserRepository.unfollow(user.id)
            }
        result.onSuccess {
            // Written only on success, so after a failure the toggle keeps showing the previous
            // value.
            user.following.value = following
        }.onFailure { e ->
            val ex = RuntimeException("Failed to change following to $following: ${user.id}", e)
            Logger.error(ex)
            viewModel.eventChannel.trySend(
                MyListScreenEvent.ShowToast(
                    message = ErrorMessages.toUiError(e),
                ),
            )
        }
        // Cleared on both success and failure, so the loading indicator never stays on after the
        // request ends.
        user.loading.value = false
    }
}
