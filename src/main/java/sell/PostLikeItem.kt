/*
 * Holds an item's liked flag and new like count; transactionStatus stays a nullable raw Int.
 */
package sell

import app.itemdetail.ItemId

data class PostLikeItem(
    val itemId: ItemId,
    val isLiked: Boolean,
    val newLikeCount: Int,
    val transactionStatus: Int?,
    val hashedId: String?
)
