/*
 * Events a tile sends upward, each carrying the item it concerns.
 */
package app.chat

import app.itemdetail.SearchResultItem

sealed interface ItemEvent {
    data class ItemClick(val item: SearchResultItem) : ItemEvent
    data class LikeClick(val item: SearchResultItem) : ItemEvent
}
