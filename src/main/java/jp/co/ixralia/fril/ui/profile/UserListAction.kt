/*
 * Lists the user-list actions: opening a user, and following at a list position.
 */
package jp.co.ixralia.fril.ui.profile

import profile.UserListItem

sealed interface UserListAction {
    data class ItemClick(val listItem: UserListItem) : UserListAction
    data class FollowClick(val index: Int, val listItem: UserListItem) : UserListAction
}
