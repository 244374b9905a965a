package app.brands2

import app.items3.FollowableUser
import app.items3.FollowableUsers
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v3.Users
import kotlinx.coroutines.CancellationException

/**
 * The users that a user follows, or that follow the user (FeedViewModel), a page at a time: the
 * page after the user maxId (the cursor of the last one shown; null for the first page).
 */
class FollowListRepository(private val service: ApiService) {
    suspend fun fetchFollowing(userId: Int, maxId: Int?): Result<FollowableUsers> = fetch { service.getFriends(userId, maxId) }

    suspend fun fetchFollowers(userId: Int, maxId: Int?): Result<FollowableUsers> = fetch { service.getFollowers(userId, maxId) }

    private suspend fun fetch(request: suspend () -> Users): Result<FollowableUsers> = runCatching {
        val page = request()
        FollowableUsers(
            page.users.orEmpty().map { FollowableUser(it.id, it.userId, it.screenName, it.profileImageUrl, it.isFollowing) },
            page.paging?.hasNext ?: false,
        )
    }.onFailure { if (it is CancellationException) throw it }
}
