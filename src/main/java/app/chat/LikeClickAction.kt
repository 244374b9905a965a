/*
 * Turns a like toggle into a LikeClick event that carries only the item, not the new liked state.
 */
package app.chat

import app.itemdetail.SearchResultItem

class LikeClickAction(
    private val onEvent: (ItemEvent) -> Unit,
    private val item: SearchResultItem
) : Function1<Boolean,Unit> {
    override fun invoke(liked: Boolean) {
        onEvent(ItemEvent.LikeClick(item))
    }
}
