package app.feed2

/**
 * Turns a list tap into an ItemClick action carrying both the item and its position.
 */
class ItemClickAdapter(private val onItemClick: (MapOverviewAction) -> Unit) : (CatalogItem, Int) -> Unit { override fun invoke(item: CatalogItem, position: Int) { onItemClick(MapOverviewAction.ItemClick(item = item, position = position)) } }
