/*
 * Serves category suggestions from the repository's local data. An empty query returns the
 * refreshed cache, and any other query searches categoryCache. Failed Results pass through
 * unchanged because only success values are mapped.
 */
package app.garravio

import app.itemdetail.CategoryWithParents

internal class QuerySuggestionsLambda(
    private val query: String,
    private val repository: FrilRepository,
) {
    suspend fun fetch(): Result<List<CategoryWithParents>> {
        // Only a zero-length query takes this branch; a whitespace-only query goes to search.
        return if (query.isEmpty()) {
            // These categories carry no ancestry, so both parent names are empty strings.
            repository.refreshCache().map { categories ->
                categories.map { category ->
                    CategoryWithParents(
                        category = category,
                        parentName = "",
                        grandParentName = "",
                    )
                }
            }
        } else {
            repository.categoryCache.search(query).map { results ->
                results.map { result ->
                    CategoryWithParents(
                        category = result.category,
                        parentName = result.parentName,
                        grandParentName = result.grandParentName,
                    )
                }
            }
        }
    }
}
