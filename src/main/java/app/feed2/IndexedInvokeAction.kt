/*
 * Calls content later with the stored item and its index plus one, so a stored index of 0 arrives
 * as 1.
 */
package app.feed2

import catalog.CatalogCompleteItem

class IndexedInvokeAction(
    private val content: (CatalogCompleteItem, Int) -> Unit,
    private val item: CatalogCompleteItem,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        content(item, index + 1)
    }
}
