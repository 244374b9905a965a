/*
 * Binds an item to its index so that a click with no arguments forwards both to onClick.
 */
package app.outlet

import app.itemdetail.SearchResultItem

class ItemClickAction2(
    private val onClick: (Int, SearchResultItem) -> Unit,
    private val index: Int,
    private val item: SearchResultItem
) : () -> Unit {
    override fun invoke() {
        onClick(index, item)
    }
}
