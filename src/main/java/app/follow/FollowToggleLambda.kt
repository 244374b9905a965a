/*
 * Sends one follow or unfollow request for a user as a suspend function value. On success it
 * stores the new following state on the user. On failure it logs the error and forwards it to the
 * view model, after clearing the updating flag.
 */
package app.follow

import app.itemlist.ui.FollowedUsersModel
import logging.Logger
import kotlinx.coroutines.CoroutineScope

internal class FollowToggleLambda(
    private val following: Boolean,
    private val owner: FollowViewModel,
    private val target: FollowedUsersModel.Data.User
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var error: Throwable? = null
        // True sends requestWithCancellation and false sends the Alt variant; both use the
        // target's userId.
        val result = if (following) {
            owner.requester.requestWithCancellation(target.userId)
        } else {
            owner.requester.requestWithCancellationAlt(target.userId)
        }
        result.onSuccess {
            target.isFollowing.value = following
        }.onFailure {
            Logger.error(
                RuntimeException(
                    "Failed to change following to $following: ${target.userId}",
                    it
                )
            )
            error = it
        }
        // The flag is cleared after either outcome and before handleError, so it never stays set
        // after a failed request.
        target.isFollowUpdating.value = false
        error?.let { owner.handleError(it) }
    }
}
