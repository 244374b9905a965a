/*
 * Pairs an item id with the numeric id of its remotely stored draft.
 */
package app.itemdetail

data class RemoteDraftResult(
    val itemId: ItemId,
    val draftId: Long
)
