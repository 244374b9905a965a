/*
 * Paging cursor of last item id and update time, both null by default.
 */
package sell

import app.itemdetail.ItemId

data class SellItemPagingInfo(
    val lastId: ItemId? = null,
    val lastUpdateAt: Int? = null
)
