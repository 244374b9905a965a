/*
 * Paging cursor made of the last item id and update time, both defaulting to null.
 */
package purchase.paging

import app.itemdetail.ItemId

data class PurchaseItemPagingInfo(
        val lastId: ItemId? = null,
        val lastUpdateAt: Int? = null
)
