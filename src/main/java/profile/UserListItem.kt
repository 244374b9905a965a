/*
 * Pairs a FollowableUser with an enabled flag, and as a data class it is compared by both values.
 */
package profile

import app.items3.FollowableUser

data class UserListItem(
    val user: FollowableUser,
    val enabled: Boolean
)
