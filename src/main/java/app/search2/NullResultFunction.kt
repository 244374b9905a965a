package app.search2

import app.listing4.ItemStatus

// Content type of a condition row; all rows share the same one
object NullResultFunction : (ItemStatus) -> Any? {
    /**
     * Returning null gives every row the same content type, so rows can reuse each other's layout.
     */
    override fun invoke(itemStatus: ItemStatus): Any? = null
}
