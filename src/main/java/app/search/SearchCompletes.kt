/*
 * Bundles a list of completion entries with an optional abtest string.
 */
package app.search

data class SearchCompletes(
    val searchCompletes: List<SearchComplete>,
    val abtest: String?
)
