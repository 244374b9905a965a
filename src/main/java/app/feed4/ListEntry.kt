/*
 * Lists the kinds of entry the my-list screen can hold as a closed set, so a when over ListEntry
 * can cover every case. Most variants carry a list index plus the user, item or section it refers
 * to.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel
import mylist.model.MyListItem
import mylist.model.SectionType

sealed interface ListEntry {
    object HeaderEntry : ListEntry
    class IndexEntry(val index: Int) : ListEntry
    class UserEntry(
        val index: Int,
        val user: FollowedUsersModel.FollowedUsersScreenState.FollowedUserPayload,
        val isFirst: Boolean,
    ) : ListEntry
    class UserIndexEntry(
        val index: Int,
        val user: FollowedUsersModel.FollowedUsersScreenState.FollowedUserPayload,
    ) : ListEntry
    class ItemEntry(
        val index: Int,
        val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
    ) : ListEntry
    /**
     * Carries the checked value alongside the item it applies to.
     */
    class ItemToggledEntry(
        val index: Int,
        val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
        val newValue: Boolean,
    ) : ListEntry
    class ItemRemovedEntry(
        val index: Int,
        val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
    ) : ListEntry
    class SectionEntry(val section: SectionType) : ListEntry
    /**
     * Pairs an item with its section, an index and a total.
     */
    class SectionItemEntry(
        val section: SectionType,
        val index: Int,
        val total: Int,
        val item: MyListItem,
    ) : ListEntry
}
