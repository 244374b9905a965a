package app.garravio

import app.itemdetail.Category
import kotlinx.coroutines.CoroutineScope

class FindItemAtLambda(
    private val repository: FrilRepository,
    private val index: Int
) : suspend (CoroutineScope) -> kotlin.Result<Category> {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Result<Category> {
        // binarySearch needs the list sorted by id, otherwise the match is unreliable.
        return FrilRepository.loadCategories(repository).map { categories ->
            val result = categories.binarySearch(ItemIdMatcher(index))
            // A miss returns a negative insertion point, which falls outside the indices.
            if (result in categories.indices) {
                categories[result]
            } else {
                Category.DEFAULT
            }
        }
    }
}
