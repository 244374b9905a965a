package user.following

import app.items2.toListItem
import app.items3.FollowableUser
import app.items3.FollowableUsers
import app.items3.Verification
import app.network.ApiService
import app.paging.PagedContent
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.FollowingUsersResponse
import jp.co.ixralia.fril.network.response.v3.Users
import mylist.model.FollowingUser

/**
 * Wraps ApiService calls in Result and maps response models to app models.
 */
class FeedRepository(private val service: ApiService) {

    // Cancellation is rethrown instead of being returned as a failure
    suspend fun fetchUsers(page: Int, limit: Int?): Result<FollowableUsers> = runCatching {
        mapper.mapUsersPage(service.getFriends(page, limit))
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun fetchFollowingUsers(): Result<List<FollowingUser>> = runCatching {
        // A null lastId starts from the beginning, and the limit of 3 returns at most a short
        // preview.
        val response = service.getFollowingItems(lastId = null, limit = 3)
        mapper.mapFollowingUsers(response.users)
    }

    suspend fun fetchFollowingUsersPage(limit: Int, lastId: Long?): Result<PagedContent<FollowingUser>> = runCatching {
        val response = service.getFollowingItems(lastId, limit = limit)
        // hasNext comes straight from the response and tells the caller whether another page can
        // be requested.
        PagedContent(mapper.mapFollowingUsers(response.users), response.hasNext)
    }

    suspend fun fetchUsersWithCount(page: Int, limit: Int?): Result<FollowableUsers> = runCatching {
        // Same mapping as fetchUsers, but from getFollowers. Cancellation is rethrown here as
        // well.
        mapper.mapUsersPage(service.getFollowers(page, limit))
    }.onFailure { if (it is CancellationException) throw it }

    private object mapper {
        fun mapUsersPage(usersPage: Users): FollowableUsers {
            // A missing user list becomes an empty list rather than a failure.
            val users = usersPage.users?.map {
                FollowableUser(
                    id = it.id,
                    userId = it.userId,
                    screenName = it.screenName,
                    profileImageUrl = it.profileImageUrl,
                    isFollowing = it.isFollowing
                )
            }.orEmpty()
            // Missing paging data is treated as having no next page.
            val hasNext = usersPage.paging?.hasNext ?: false
            return FollowableUsers(users, hasNext)
        }

        /**
         * A missing screen name or image URL becomes an empty string, and verification is derived
         * from verifiedBadgeStatus.
         */
        fun mapFollowingUsers(users: List<FollowingUsersResponse.User>): List<FollowingUser> = users.map { user ->
            FollowingUser(
                id = user.id,
                userId = user.userId,
                screenName = user.screenName.orEmpty(),
                profileImageUrl = user.profileImageUrl.orEmpty(),
                verification = Verification.fromId(user.verifiedBadgeStatus),
                listItems = user.items.map { it.toListItem() }
            )
        }
    }
}
