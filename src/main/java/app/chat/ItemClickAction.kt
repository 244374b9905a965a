/*
 * Turns a tap on one tile into an ItemClick event for that item.
 */
package app.chat

import app.itemdetail.SearchResultItem

class ItemClickAction(
    private val onEvent: (ItemEvent) -> Unit,
    private val item: SearchResultItem
) : Function0<Unit> {
    override fun invoke() {
        onEvent(ItemEvent.ItemClick(item))
    }
}
