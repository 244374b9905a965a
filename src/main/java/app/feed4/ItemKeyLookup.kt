/*
 * Maps every index of the list to the same FollowingUsers content type, so all its rows share one
 * content type.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

class ItemKeyLookup(
    private val itemsList: FollowedUsersModel.FollowingUsersList,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = itemsList[index]
        return ListContentType.FollowingUsers
    }
}
