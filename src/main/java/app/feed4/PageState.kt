/*
 * Keys a followed-user row by the FollowingUsers content type and the user's id. The index is
 * ignored, so a key follows its item when rows move.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

class PageState() : (Int, FollowedUsersModel.FollowingUsersList.Item) -> Any {

    override fun invoke(index: Int, item: FollowedUsersModel.FollowingUsersList.Item): Any {
        return ListContentType.FollowingUsers.key(item.id)
    }
}
