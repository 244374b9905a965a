/*
 * The default means no next page and an empty paging cursor.
 */
package sell

data class SellItemLoadParams(
    val hasNext: Boolean = false,
    val info: SellItemPagingInfo = SellItemPagingInfo()
)
