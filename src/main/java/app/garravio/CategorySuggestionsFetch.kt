/*
 * Suggests up to three categories for a free-text title. It asks the service for matching category
 * ids, resolves each id into its category path, keeps paths with at least three levels that are
 * all non-default, and names the third level together with its two ancestors. Errors are logged
 * and returned as a failed Result.
 */
package app.garravio

import app.common2.trimWhitespace
import app.itemdetail.Category
import app.itemdetail.CategoryWithParents
import java.util.concurrent.CancellationException

internal class CategorySuggestionsFetch(
    private val query: String,
    private val repository: FrilRepository,
) {
    suspend fun fetch(): Result<List<CategoryWithParents>> {
        return runCatching {
            loadSuggestions()
        }.onFailure { error ->
            timber.log.Timber.d(
                error,
                "Failed to fetch the category suggestions. query=[%s].",
                query
            )
            // The error is logged before this check, so a cancellation is logged too.
            if (error is CancellationException) {
                throw error
            }
        }
    }

    private suspend fun loadSuggestions(): List<CategoryWithParents> {
        // When trimWhitespace leaves no characters, no request is made.
        if (trimWhitespace(query).count() < 1) return emptyList()

        // A null id list from the service gives an empty result.
        val results =
            repository.frilService.getCategorySuggestions(title = query).categoryIds ?: return emptyList()

        // Every id is resolved one after another before filtering, and one failed lookup fails the
        // whole fetch. Example: a path [A, B, C, D] gives category C, parent B and grandparent A,
        // and D is ignored. take keeps the first three paths that qualify, in service order.
        return results.map { categoryId ->
            repository.fetchCategoryById(categoryId).getOrThrow().orEmpty()
        }.filter { categories ->
            categories.size >= 3 && categories
                .all(Category::isNotDefault)
        }.take(3)
            .mapNotNull { categories ->
                CategoryWithParents(
                    category = categories[2],
                    parentName = categories[1].name.orEmpty(),
                    grandParentName = categories[0].name.orEmpty(),
                )
            }
    }
}
