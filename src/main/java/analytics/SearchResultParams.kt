/*
 * Assembles the tracking parameters sent when an item on a search results page is clicked. It
 * mixes fixed page identifiers, the clicked item's fields, the search condition, and a nested cp
 * map of result-list metrics.
 */
package analytics

import app.itemdetail.SearchResultItem
import app.search.SearchCondition
import app.listing4.TransactionType

class SearchResultParams(
    userId: Int?,
    position: Int,
    totalResults: Int,
    searchResult: List<SearchResultItem>,
    item: SearchResultItem,
    searchCondition: SearchCondition,
    resultPage: Int,
    gspRequestId: String?,
) : TrackingParameters() {
    /**
     * LinkedHashMap keeps insertion order, so the parameters appear in the order they are put.
     */
    override val parameters: LinkedHashMap<String, Any?> =
        LinkedHashMap<String, Any?>().apply {
            put("ssc", "search")
            put("pgt", "search")
            put("pgn", "search")
            // When userId is null, customerid is left out entirely rather than stored as null.
            userId?.let {
                put("customerid", it.toString())
            }
            put("etype", "click")
            put("target_ele", "item_on_serp.click")
            // Item fields are wrapped in one-element arrays; itemid joins item.userId and
            // item.itemId with a slash, so 5 and 9 give "5/9".
            put("itemid", arrayOf("${item.userId}/${item.itemId}"))
            put("price", arrayOf(item.price.toDouble()))
            val genreId = item.categoryId
            // Genre and tag are sent only for ids above zero; a zero or negative id leaves its key
            // out.
            if (genreId > 0) {
                put("igenre", arrayOf(genreId.toString()))
            }
            val tagId = item.brandId
            if (tagId > 0) {
                put("itag", arrayOf(tagId.toString()))
            }
            put("sq", searchCondition.query)
            put("esq", searchCondition.excludedQuery)
            put("oa", "a")
            put("cp", buildMap<String, Any?> {
                put("totalresults", totalResults)
                put("hits", searchResult.size)
                put("sort", searchCondition.searchOrder.ratSearchOrder)
                put("rpgn", resultPage)
                // Selling maps to 0, sold out to 1, and no sale status filter (null) to 2.
                put("fa", when(searchCondition.transactionType) {
                    TransactionType.SELLING -> 0
                    TransactionType.SOLD_OUT -> 1
                    else -> 2
                })
                put("doc_types", listOf(if (item.prInfo != null) "rpp" else "item"))
                put("gsp_reqid", gspRequestId)
                // count of non-PR items placed before the clicked position
                put("position-absolute", searchResult.withIndex().filterNot { it.value.prInfo != null }.takeWhile { it.index < position }.size)
                put("position-relative", position)
            })
        }
}
