/*
 * Immutable stock display data with empty strings and false as defaults; toString lists all three
 * fields.
 */
package app.itemdetail2

/**
 * StockItemInfo: Stock item information display
 */
data class StockItemInfo(
    val title: String = "",
    val imageUrl: String = "",
    val isVisible: Boolean = false
) {
    override fun toString(): String {
        return "StockItemInfo(title=$title, imageUrl=$imageUrl, isVisible=$isVisible)"
    }
}
