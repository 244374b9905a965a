/*
 * Wraps a row's index, user and requested follow state in UserListEvent.FollowChange and hands it
 * to onAction.
 */
package app.follow

import app.itemlist.ui.FollowedUsersModel

class FollowToggleFactory(
    private val onAction: (UserListEvent) -> Unit,
) : (Int, FollowedUsersModel.Data.User, Boolean) -> Unit {

    override fun invoke(index: Int, user: FollowedUsersModel.Data.User, following: Boolean) {
        val event = UserListEvent.FollowChange(index, user, following)
        onAction(event)
    }
}
