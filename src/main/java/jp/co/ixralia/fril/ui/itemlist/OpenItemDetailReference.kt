/*
 * Function object that opens item detail from the commented item list when it receives an
 * ItemIdEvent, wrapping the id in ItemId. Any other event is ignored, and the referer and rtg
 * extras are always sent as null.
 */
package jp.co.ixralia.fril.ui.itemlist

import android.content.Intent
import app.item.list.ItemEvent
import app.itemdetail.ItemId
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

internal class OpenItemDetailReference(
    private val receiver: CommentedItemListActivity,
) : (ItemEvent) -> Unit {
    override fun invoke(itemEvent: ItemEvent) {
        if (itemEvent is ItemEvent.ItemIdEvent) {
            val referer: String? = null
            val rtg: String? = null
            val itemId = itemEvent.id
            receiver.startActivity(
                Intent(receiver, ItemDetailActivity::class.java).apply {
                    putExtra("item_id", ItemId(itemId))
                    putExtra("referer", referer)
                    putExtra("rtg", rtg)
                }
            )
        }
    }
}
