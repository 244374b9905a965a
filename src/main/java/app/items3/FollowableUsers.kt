/*
 * Holds one page of followable users and whether more users follow.
 */
package app.items3

data class FollowableUsers(
    val users: List<FollowableUser>,
    val hasNext: Boolean
)
