/*
 * Defers a content callback for one item; a stored index of 0 reaches the callback as 1.
 */
package app.feed2

import catalog.CatalogItem

class ContentInvokeLambda(private val content: (CatalogItem, Int) -> Unit, private val item: CatalogItem, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        // Passes the one-based position.
        content(item, index + 1)
    }
}
