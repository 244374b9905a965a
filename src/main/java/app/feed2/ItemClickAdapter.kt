/*
 * Converts a list row click into a UiEvent.ItemClick that carries the item and its position.
 */
package app.feed2

import catalog.CatalogItem

class ItemClickAdapter(private val onItemClick: (UiEvent) -> Unit) : (CatalogItem, Int) -> Unit { override fun invoke(item: CatalogItem, position: Int) { onItemClick(UiEvent.ItemClick(item = item, index = position)) } }
