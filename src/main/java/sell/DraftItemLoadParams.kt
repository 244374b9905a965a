/*
 * Paging state for drafts; nextMaxId defaults to ItemId(0), not null.
 */
package sell

import app.itemdetail.ItemId

data class DraftItemLoadParams(
    val hasNext: Boolean = false,
    val nextMaxId: ItemId? = ItemId(0)
)
