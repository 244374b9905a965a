package app.feed2

import catalog.CatalogCompleteItem

class ListItemAccessor(private val items: List<CatalogCompleteItem>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Indexing still throws for an out-of-range position.
        items[p1]
        // Every item uses the default content type.
        return null
    }
}
