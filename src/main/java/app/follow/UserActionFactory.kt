/*
 * Wraps a user-row click's index and user in UserListEvent.UserClick and hands it to onAction.
 */
package app.follow

import app.itemlist.ui.FollowedUsersModel

class UserActionFactory(
    private val onAction: (UserListEvent) -> Unit,
) : (Int, FollowedUsersModel.Data.User) -> Unit {

    override fun invoke(index: Int, user: FollowedUsersModel.Data.User) {
        val event = UserListEvent.UserClick(index, user)
        onAction(event)
    }
}
