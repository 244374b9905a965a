/*
 * Lists the five mylist sections, each tied to an Android string resource id for its title, plus
 * the order used when no other order is given.
 */
package mylist.model

import jp.co.ixralia.fril.R

enum class SectionType(val titleResId: Int) {
    LikedItems(R.string.title_mylist_liked_items),
    CommentedItems(R.string.title_mylist_commented_items),
    RecentlyViewedItems(R.string.title_mylist_viewed_items),
    SavedSearchConditions(R.string.title_mylist_saved_search_conditions),
    FollowingUsers(R.string.title_mylist_follow_user);

    companion object {
        /**
         * Differs from the declaration order: SavedSearchConditions comes first although it is
         * declared fourth, and each constant appears exactly once.
         */
        val defaultOrder: List<SectionType> = listOf(
            SavedSearchConditions,
            LikedItems,
            RecentlyViewedItems,
            FollowingUsers,
            CommentedItems
        )
    }
}
