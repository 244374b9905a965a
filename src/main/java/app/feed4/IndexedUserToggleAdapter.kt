/*
 * Combines an index, a user payload and the toggled flag into one UserEntry for the wrapped
 * callback.
 */
package app.feed4

import app.feed4.ListEntry.UserEntry
import app.itemlist.ui.FollowedUsersModel.UserPayload

class IndexedUserToggleAdapter(
    private val callback: (UserEntry) -> Unit,
) : (Int, UserPayload, Boolean) -> Unit {
    override fun invoke(
        index: Int,
        user: UserPayload,
        enabled: Boolean,
    ) {
        callback(UserEntry(index, user, enabled))
    }
}
