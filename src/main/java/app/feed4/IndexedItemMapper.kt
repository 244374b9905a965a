/*
 * Turns a list index into a lazy-list key by looking up the item and passing both to the PageState
 * key provider.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

class IndexedItemMapper(
    private val keyProvider: PageState,
    private val items: FollowedUsersModel.FollowingUsersList,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyProvider.invoke(index, item)
    }
}
