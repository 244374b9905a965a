/*
 * Finds the category whose id equals index by binary search, and returns Category.DEFAULT when
 * none matches.
 */
package app.garravio

import app.itemdetail.Category
import kotlinx.coroutines.CoroutineScope

class FindItemAtLambda(
    private val repository: FrilRepository,
    private val index: Int
) : suspend (CoroutineScope) -> kotlin.Result<Category> {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Result<Category> {
        return repository.loadCategories().map { categories ->
            val result = categories.binarySearch(comparison = ItemIdMatcher(index)::invoke)
            // A miss gives a negative insertion point outside indices; the search assumes ids
            // sorted ascending.
            if (result in categories.indices) {
                categories[result]
            } else {
                Category.DEFAULT
            }
        }
    }
}
