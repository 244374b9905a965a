/*
 * Toggles the follow state of the user at one list position, choosing the follow or unfollow
 * request from its current isFollowing value and disabling the row until the request finishes.
 */
package app.brands2

import analytics.ClickEvent
import app.common2.ErrorMessages
import logging.Logger
import profile.UserListItem

internal suspend fun FeedViewModel.updateItem(index: Int, item: UserListItem) {
    val user = item.user
    items[index] = items[index].copy(enabled = false)
    val result = if (!user.isFollowing) {
        cancellableRequester.requestWithCancellation(user.userId)
    } else {
        cancellableRequester.requestWithCancellationAlt(user.userId)
    }
    result.onSuccess {
        if (!user.isFollowing) {
            // Tracking fires only when the request was a follow, not an unfollow.
            firebaseTracker.logFollowUser()
            karteTracker.trackFollowSubmit()
            screenTracker.track(ClickEvent.FollowUser)
        }
        items[index] = item.copy(user = user.copy(isFollowing = !user.isFollowing))
    }.onFailure { throwable ->
        Logger.error(throwable)
        showMessageEvent.value = ErrorMessages.getErrorText(getApplication(), throwable)
    }
    // Re-reads items[index] so a successful flip is kept while enabled returns to true.
    items[index] = items[index].copy(enabled = true)
}
