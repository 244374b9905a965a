/*
 * Turns a banner tap into the generic item selection callback by wrapping the banner as a single
 * result item.
 */
package app.search.ui

import app.search.model.SearchResponse
import app.itemdetail.SearchResultItem

class ItemClickAdapter(
    val onItemSelected: (SearchResultItem) -> Unit,
) : (SearchResponse.Banner) -> Unit {
    override fun invoke(item: SearchResponse.Banner) {
        onItemSelected(SearchResultItem.Single(item))
    }
}
