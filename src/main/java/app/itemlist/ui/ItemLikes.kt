/*
 * Updates the like state of the first list item with the given itemId by copying it. Unknown ids
 * and unchanged values leave the list untouched.
 */
package app.itemlist.ui

import mylist.model.MyListItem

fun ItemListLoader<MyListItem>.onItemLikeCountChanged(itemId: Long, isLiked: Boolean, likeCount: Int) {
    val index = uiState.listItems.indexOfFirst { it.itemId == itemId }
    if (index < 0) return
    val prevus = uiState.listItems[index]
    if (prevus.isLiked == isLiked && prevus.likeCount == likeCount) return
    uiState.listItems[index] = prevus.copy(
        isLiked = isLiked,
        likeCount = likeCount
    )
}
