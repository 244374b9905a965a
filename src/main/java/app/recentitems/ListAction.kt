/*
 * The user actions from the recently viewed list that ItemListActionHandler handles.
 */
package app.recentitems

import mylist.model.MyListItem

sealed interface ListAction {
    object Dismissed : ListAction
    data class ItemClicked(val position: Int, val item: MyListItem) : ListAction
    data class ItemLikeChanged(val item: MyListItem, val isLiked: Boolean) : ListAction
}
