/*
 * Immutable model of one listed item: counts, statuses, display flags and the owner's userId.
 */
package sell

import app.itemdetail.AuthenticityStatus
import app.itemdetail.ItemId
import app.listing4.TransactionStatus

data class ListItem(
    val itemId: ItemId,
    val name: String,
    val price: Int,
    val imageUrl: String,
    val likeCount: Int,
    val commentCount: Int,
    val viewCount: Int,
    val transactionStatus: TransactionStatus?,
    val authenticityStatus: AuthenticityStatus,
    val isHiddenLikes: Boolean,
    val isViewCountEnabled: Boolean,
    val isSuperKangen: Boolean,
    val userId: Int
)
