package app.itemlist.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import app.items3.Verification
import app.search.SearchCondition
import mylist.model.MyListItem

/**
 * What one section of the my-list tab shows once loaded: an empty-state message, a row of items,
 * the followed users, or the saved search conditions. The user and condition rows are read under
 * the several names that the list screens give them.
 */
sealed interface FollowedUsersModel {

    /** An empty section, showing the message with the given string resource. */
    class Error(val messageRes: Int) : FollowedUsersModel

    /** A horizontal row of items. */
    open class Items(val items: List<Any?>) : FollowedUsersModel {
        val size: Int get() = items.size
        operator fun get(index: Int): MyListItem = items[index] as MyListItem
    }

    /** The items found by one saved search condition. */
    class ConditionItems(items: List<Any?>) : Items(items)

    /** A section of items. */
    interface Section {
        val items: Items
    }

    interface Data {
        /** One followed user's row: icon, name, badge, follow button and the user's items. */
        interface User {
            val id: Long
            val userId: Int
            val screenName: String
            val profileImageUrl: String
            val verifiedBadgeStatus: Verification?
            val items: Items
            val isFollowing: MutableState<Boolean>
            val isFollowUpdating: MutableState<Boolean>

            /** The row drawn while the list loads. */
            object Placeholder : User {
                override val id = 0L
                override val userId = 0
                override val screenName = ""
                override val profileImageUrl = ""
                override val verifiedBadgeStatus: Verification? = null
                override val items = Items(emptyList())
                override val isFollowing = mutableStateOf(false)
                override val isFollowUpdating = mutableStateOf(false)
            }
        }
    }

    interface Row {
        interface User : Data.User
    }

    interface FollowedUsersScreenState {
        interface FollowedUserPayload : Row.User
    }

    interface UserPayload : FollowedUsersScreenState.FollowedUserPayload

    interface Entry : UserPayload

    /** The followed users, in the order the server gave them. */
    open class FollowingUsersList(val users: List<Item>) : FollowedUsersModel {
        val size: Int get() = users.size
        operator fun get(index: Int): Item = users[index]

        interface Item : Entry
    }

    class Following(items: List<Item>) : FollowingUsersList(items) {
        class Item(
            override val id: Long,
            override val userId: Int,
            override val screenName: String,
            override val profileImageUrl: String,
            override val verifiedBadgeStatus: Verification?,
            itemsModel: Items,
            isFollowing: Boolean,
        ) : FollowingUsersList.Item {
            override val items: Items = itemsModel
            override val isFollowing: MutableState<Boolean> = mutableStateOf(isFollowing)
            override val isFollowUpdating: MutableState<Boolean> = mutableStateOf(false)
        }
    }

    interface SavedSearches {
        interface Item {
            val id: Long
        }
    }

    /** The saved search conditions; a deleted one is hidden first, then taken out. */
    class ItemDetailOrderScreenState(items: List<ItemDetailOrderPayload>) : FollowedUsersModel {
        private val conditions = mutableStateListOf<ItemDetailOrderPayload>().apply { addAll(items) }

        val size: Int get() = conditions.size
        operator fun get(index: Int): ItemDetailOrderPayload = conditions[index]

        /** Takes the condition at index out of the list and returns it. */
        fun removeItemAt(index: Int): ItemDetailOrderPayload = conditions.removeAt(index)

        /** One saved search condition with its notification switch and matching items. */
        class ItemDetailOrderPayload(
            val conditionId: Long,
            val condition: SearchCondition,
            enableNotifications: Boolean,
            val categoryConditionSize: String,
            val items: ConditionItems,
        ) : SavedSearches.Item {
            override val id: Long get() = conditionId
            val notificationEnabled: MutableState<Boolean> = mutableStateOf(enableNotifications)
            val hidden: MutableState<Boolean> = mutableStateOf(false)
            val removed: MutableState<Boolean> get() = hidden
            val description: String get() = categoryConditionSize

            companion object {
                /** The row drawn while the list loads. */
                val placeholder = ItemDetailOrderPayload(0L, SearchCondition(), false, "", ConditionItems(emptyList()))
            }
        }
    }
}
