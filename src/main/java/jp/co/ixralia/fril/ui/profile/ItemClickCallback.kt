/*
 * Turns one list item into a no-argument click handler that sends ItemClick for it to onAction.
 */
package jp.co.ixralia.fril.ui.profile

import profile.UserListItem

class ItemClickCallback(private val onAction: (UserListAction) -> Unit, private val listItem: UserListItem) : () -> Unit {
    override fun invoke() {
        onAction.invoke(UserListAction.ItemClick(listItem))
    }
}
