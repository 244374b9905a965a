/*
 * Turns each catalog item passed in into an ItemSelected event for the wrapped action.
 */
package app.feed2

import app.catalog.CatalogItem

class EventForwarder(private val action: (UiEvent) -> Unit) : (CatalogItem) -> Unit {
    override fun invoke(p1: CatalogItem) {
        action(UiEvent.ItemSelected(p1))
    }
}
