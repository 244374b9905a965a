/*
 * Wraps a follow click as a no-argument function that sends FollowClick with the stored index and
 * item to onAction.
 */
package jp.co.ixralia.fril.ui.profile

import profile.UserListItem

class FollowClickCallback(private val onAction: (UserListAction) -> Unit, private val index: Int, private val listItem: UserListItem) : () -> Unit {
    override fun invoke() {
        onAction.invoke(UserListAction.FollowClick(index, listItem))
    }
}
