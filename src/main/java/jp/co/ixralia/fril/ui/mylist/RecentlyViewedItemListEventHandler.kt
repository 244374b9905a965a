/*
 * Handles recently viewed item events. Its only branch opens item detail with the id wrapped in
 * ItemId.
 */
package jp.co.ixralia.fril.ui.mylist

import android.content.Intent
import app.itemdetail.ItemId
import app.recentitems.ItemEvent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

class RecentlyViewedItemListEventHandler(private val activity: RecentlyViewedItemListActivity) : (ItemEvent) -> Unit {
    override fun invoke(event: ItemEvent) {
        with(activity) {
            when (event) {
                is ItemEvent.ItemOpened -> {
                    val itemId = event.itemId
                    // Built the same way as the following-user handler; the casts make referer and
                    // rtg null String extras.
                    val intent = Intent(this, ItemDetailActivity::class.java).apply {
                        putExtra("item_id", ItemId(itemId))
                        putExtra("referer", null as String?)
                        putExtra("rtg", null as String?)
                    }
                    startActivity(intent)
                }
            }
        }
    }
}
