/*
 * Defines the events the user list can emit: an item click with row index and position, a refresh,
 * a user click, and a follow-state change carrying the new value.
 */
package app.follow

import app.itemlist.ui.FollowedUsersModel
import mylist.model.MyListItem

sealed interface UserListEvent {
    class ItemClick(
        val index: Int,
        val position: Int,
        val item: MyListItem
    ) : UserListEvent

    object Refresh : UserListEvent

    class UserClick(
        val userId: Int,
        val user: FollowedUsersModel.Data.User
    ) : UserListEvent

    class FollowChange(
        val userId: Int,
        val user: FollowedUsersModel.Data.User,
        val following: Boolean
    ) : UserListEvent
}
