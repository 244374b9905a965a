/*
 * Describes one user in a follow list and whether they are already followed.
 */
package app.items3

data class FollowableUser(
    val id: Int,
    val userId: Int,
    val screenName: String,
    val profileImageUrl: String,
    val isFollowing: Boolean
)
