/*
 * Lists four search kinds, each with a lowercase string code.
 */
package app.search

enum class SearchType(val type: String) {
    BRAND("brand"),
    QUERY("query"),
    QUERY_BRAND("query_brand"),
    QUERY_CATEGORY("query_category");

    companion object
}
