/*
 * Lists the search sort choices, each tying a numeric id, the sort column and direction sent with
 * a search, a separate ratSearchOrder number, a name resource and an event label. The companion
 * converts back from a stored id or from a column and direction pair. For every entry, passing its
 * own sortColumn and order to fromSortColumnAndOrder returns that same entry.
 */
package app.listing4

import jp.co.ixralia.fril.R

enum class SearchSortOrder(
    val internalId: Int,
    val sortColumn: String,
    val order: String?,
    val ratSearchOrder: Int,
    val nameResId: Int,
    private val eventLabel: String
) {
    RELEVANCE(
        0,
        sortColumn = "relevance",
        order = null,
        ratSearchOrder = 1,
        nameResId = R.string.search_sort_order_relevance,
        eventLabel = "search_sort_order_relevance"
    ),
    CREATED_DATE_DESC(
        1,
        sortColumn = "created_at",
        order = "desc",
        ratSearchOrder = 4,
        nameResId = R.string.search_sort_order_new,
        eventLabel = "search_sort_order_new"
    ),
    CREATED_DATE_ASC(
        2,
        sortColumn = "created_at",
        order = "asc",
        ratSearchOrder = 5,
        nameResId = R.string.search_sort_order_old,
        eventLabel = "search_sort_order_old"
    ),
    PRICE_ASC(
        3,
        sortColumn = "sell_price",
        order = "asc",
        ratSearchOrder = 2,
        nameResId = R.string.search_sort_order_cheap,
        eventLabel = "search_sort_order_cheap"
    ),
    PRICE_DESC(
        4,
        sortColumn = "sell_price",
        order = "desc",
        ratSearchOrder = 3,
        nameResId = R.string.search_sort_order_expensive,
        eventLabel = "search_sort_order_expensive"
    ),
    LIKE_COUNT_DESC(
        5,
        sortColumn = "like_count",
        order = "desc",
        ratSearchOrder = 6,
        nameResId = R.string.search_sort_order_like,
        eventLabel = "search_sort_order_like"
    );

    companion object {
        /**
         * Throws NoSuchElementException for an id outside 0 to 5 rather than falling back to a
         * default.
         */
        fun fromInternalId(id: Int): SearchSortOrder =
            SearchSortOrder.values().first { it.internalId == id }

        /**
         * Matching is case-sensitive, any order other than "desc" (null included) picks the
         * ascending variant, and like_count ignores order entirely.
         */
        fun fromSortColumnAndOrder(sortColumn: String?, order: String?): SearchSortOrder =
            when (sortColumn) {
                // A missing or unrecognised column falls back to RELEVANCE, so "views" yields
                // RELEVANCE.
                null -> RELEVANCE
                "relevance" -> RELEVANCE
                "created_at" -> if (order == "desc") CREATED_DATE_DESC else CREATED_DATE_ASC
                "sell_price" -> if (order == "desc") PRICE_DESC else PRICE_ASC
                "like_count" -> LIKE_COUNT_DESC
                else -> RELEVANCE
            }
    }
}
