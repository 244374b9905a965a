/*
 * Keys a saved-search row by its id under the SavedSearchConditions content type. The index is
 * ignored, so the key follows the item.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

class SavedSearchKey() : (Int, FollowedUsersModel.SavedSearches.Item) -> Any {

    override fun invoke(index: Int, item: FollowedUsersModel.SavedSearches.Item): Any {
        return ListContentType.SavedSearchConditions.key(item.id)
    }
}
