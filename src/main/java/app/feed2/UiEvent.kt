/*
 * Events the search screen can raise; a selection carries the app.catalog item type, while clicks
 * carry the catalog package types with a list index.
 */
package app.feed2

import catalog.CatalogCompleteItem
import catalog.CatalogItem

sealed interface UiEvent {
    class QueryChanged(val query: String) : UiEvent
    class ItemSelected(val item: app.catalog.CatalogItem) : UiEvent
    data object ClearClick : UiEvent
    class ItemClick(val item: CatalogItem, val index: Int) : UiEvent
    class ItemLongClick(val item: CatalogCompleteItem, val index: Int) : UiEvent
}
