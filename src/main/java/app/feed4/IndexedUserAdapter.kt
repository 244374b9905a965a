/*
 * Bundles an index and a user payload into a UserIndexEntry and passes it to the wrapped callback.
 */
package app.feed4

import app.feed4.ListEntry.UserIndexEntry
import app.itemlist.ui.FollowedUsersModel.UserPayload

class IndexedUserAdapter(private val callback: (UserIndexEntry) -> Unit) : (Int, UserPayload) -> Unit {
    override fun invoke(
        index: Int,
        user: UserPayload,
    ) {
        callback(UserIndexEntry(index, user))
    }
}
