/*
 * Follows or unfollows a user depending on the flag. The payload's following state changes only
 * when the request succeeds; otherwise the error is logged and posted as a toast.
 */
package app.feed4

import app.common2.ErrorMessages
import app.itemlist.ui.FollowedUsersModel.FollowedUsersScreenState.FollowedUserPayload as UserPayload
import logging.Logger

class SetFollowingAction(
    private val following: Boolean,
    private val viewModel: MyListTabViewModel,
    private val user: UserPayload,
) {
    suspend operator fun invoke() {
        val result =
            if (following) {
                viewModel.followUserRepository.requestWithCancellation(user.userId)
            } else {
                viewModel.followUserRepository.requestWithCancellationAlt(user.userId)
            }
        result.onSuccess {
            user.isFollowing.value = following
        }.onFailure { e ->
            val ex = RuntimeException("Failed to change following to $following: ${user.id}", e)
            Logger.error(ex)
            viewModel.eventChannel.trySend(
                MyListScreenEvent.ShowToast(
                    message = ErrorMessages.toUiError(e),
                ),
            )
        }
        // This runs after either outcome, so the updating indicator is cleared whether the request
        // succeeded or failed.
        user.isFollowUpdating.value = false
    }
}
