/*
 * Wraps ApiService user-list calls in Result and turns network responses into app models through a
 * private mapper. fetchUsers and fetchUsersWithCount page through feed users with mapUsersPage.
 * The two following-user calls share mapFollowingUsers, one as a fixed preview and one as a paged
 * list. Each call catches its own failures.
 */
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
import mylist.model.MyListFollowingUser

/**
 * Holds no state besides the service, so calls are independent of one another.
 */
class FeedRepository(private val service: ApiService) {

    // Cancellation is rethrown instead of being returned as a failure
    suspend fun fetchUsers(userId: Int, maxId: Int?): Result<FollowableUsers> = runCatching {
        mapper.mapUsersPage(service.getFriends(userId, maxId))
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asks for only the first three following users, with no cursor, and reports no paging flag.
     */
    suspend fun fetchFollowingUsers(): Result<List<MyListFollowingUser>> = runCatching {
        val response = service.getFollowingUsersItems(maxId = null, count = 3)
        mapper.mapFollowingUsers(response.users)
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * lastId is the cursor passed to the service; null requests the first page, and hasNext comes
     * straight from the response.
     */
    suspend fun fetchFollowingUsersPage(limit: Int, lastId: Long?): Result<PagedContent<MyListFollowingUser>> = runCatching {
        val response = service.getFollowingUsersItems(lastId, count = limit)
        PagedContent(mapper.mapFollowingUsers(response.users), response.hasNext)
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Uses getFollowers for userId and maxId, with the same mapping as fetchUsers.
     */
    suspend fun fetchUsersWithCount(userId: Int, maxId: Int?): Result<FollowableUsers> = runCatching {
        mapper.mapUsersPage(service.getFollowers(userId, maxId))
    }.onFailure { if (it is CancellationException) throw it }

    private object mapper {
        /**
         * A null users list maps to an empty list, and a missing paging block makes hasNext false.
         */
        fun mapUsersPage(usersPage: Users): FollowableUsers {
            val users = usersPage.users?.map {
                FollowableUser(
                    id = it.id,
                    userId = it.userId,
                    screenName = it.screenName,
                    profileImageUrl = it.profileImageUrl,
                    isFollowing = it.isFollowing
                )
            }.orEmpty()
            val hasNext = usersPage.paging?.hasNext ?: false
            return FollowableUsers(users, hasNext)
        }

        /**
         * Null screen names and image URLs become empty strings, and each user's items are
         * converted and copied into an ArrayList.
         */
        fun mapFollowingUsers(users: List<FollowingUsersResponse.User>): List<MyListFollowingUser> = users.map { user ->
            MyListFollowingUser(
                id = user.id,
                userId = user.userId,
                screenName = user.screenName.orEmpty(),
                profileImageUrl = user.profileImageUrl.orEmpty(),
                verifiedBadgeStatus = Verification.fromId(user.verifiedBadgeStatus),
                items = ArrayList(user.items.map { it.toListItem() })
            )
        }
    }
}
