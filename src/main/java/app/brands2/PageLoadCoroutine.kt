/*
 * Loads one page of a seller's users, using the counted fetch unless the follow type is Following,
 * and appends them as enabled list items.
 */
package app.brands2

import app.common2.ErrorMessages
import logging.Logger
import profile.FollowType
import profile.UserListItem

internal suspend fun FeedViewModel.loadPage(page: Int?) {
    when (followType) {
        FollowType.Following -> repository.fetchUsers(sellerUserId, page)
        else -> repository.fetchUsersWithCount(sellerUserId, page)
    }.onSuccess { response ->
        items.addAll(response.users.map { UserListItem(it, true) })
        hasNext = response.hasNext
        // Empty is set only when no items exist after appending, so an empty later page stays
        // Fetched.
        loadState.value = if (items.isNotEmpty()) FeedViewModel.LoadState.Fetched else FeedViewModel.LoadState.Empty
    }.onFailure { throwable ->
        Logger.error(throwable)
        showMessageEvent.value = ErrorMessages.getErrorText(getApplication(), throwable)
        // A failure without a page number ends the activity; one with a page number keeps the
        // loaded list marked Fetched.
        if (page == null) {
            finishActivityEvent.value = FeedViewModel.ResultEvent
        } else {
            loadState.value = FeedViewModel.LoadState.Fetched
        }
    }
}
