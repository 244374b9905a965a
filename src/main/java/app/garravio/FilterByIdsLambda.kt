/*
 * Loads all categories and keeps those whose id is listed in the source category's childIds, in
 * repository order; a failed load passes through unchanged.
 */
package app.garravio

import app.itemdetail.Category
import kotlinx.coroutines.CoroutineScope

class FilterByIdsLambda(
    private val repository: FrilRepository,
    private val source: Category
) : suspend (CoroutineScope) -> kotlin.Result<List<Category>> {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Result<List<Category>> {
        return repository.getAllCategories().map { categories ->
            categories.filter { category -> category.id in source.childIds }
        }
    }
}
