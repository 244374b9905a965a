/*
 * Holds an item's optional ItemId, transaction status and hashed ID.
 */
package app.itemdetail

data class Likes(
    val id: ItemId?,
    val transactionStatus: Int?,
    val hashedId: String?
)
