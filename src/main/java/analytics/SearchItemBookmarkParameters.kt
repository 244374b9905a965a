/*
 * Builds the ordered tracking map sent when an item on the search results page is bookmarked,
 * filling each key from one SearchResultItem plus an optional customer id.
 */
package analytics

import app.itemdetail.SearchResultItem

class SearchItemBookmarkParameters(
        customerId: Int?,
        item: SearchResultItem
) : TrackingParameters() {

    override val parameters = linkedMapOf<String, Any?>().apply {
        put("ssc", "search")
        put("pgt", "search")
        put("pgn", "search")
        if (customerId != null) put("customerid", customerId.toString())
        put("etype", "click")
        put("target_ele", "item_on_serp.bookmark")
        // Item values are single-element arrays: userId 5 with itemId 99 gives "5/99", and price
        // 1200 gives 1200.0.
        put("itemid", arrayOf("${item.userId}/${item.itemId}"))
        put("price", arrayOf(item.price.toDouble()))

        // When the category or brand id is zero or negative, its key is left out entirely rather
        // than set to null.
        if (item.categoryId > 0) {
            put("igenre", arrayOf(item.categoryId.toString()))
        }

        if (item.brandId > 0) {
            put("itag", arrayOf(item.brandId.toString()))
        }

        val cv = buildMap<String, Any?> {
                put("bookmark_add", 1)
        }
        put("cv", cv)
    }
}
