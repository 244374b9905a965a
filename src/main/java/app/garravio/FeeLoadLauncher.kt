/*
 * Starts the category fetch in the caller's scope and stores its Deferred on the repository as
 * categoriesSource before awaiting it, then returns the categories sorted by id. If the fetch
 * fails, categoriesSource is reset to null.
 */
package app.garravio

import app.itemdetail.Category
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FeeLoadLauncher(private val owner: CatalogRepository) {

    suspend fun load(scope: CoroutineScope): Result<List<Category>> {
        val categoriesDeferred = scope.async { SortedFeeLoader(owner).load() }
        owner.categoriesSource = categoriesDeferred
        return categoriesDeferred.await()
    }

    private class SortedFeeLoader(private val owner: CatalogRepository) {

        suspend fun load(): Result<List<Category>> {
            return runCatching {
                // The repository fetch returns a pair, and only its first element, the categories,
                // is kept.
                val (categories, _) = owner.fetchCategories().getOrThrow()
                categories.sortedWith(compareBy { it.id })
            }.onFailure { throwable ->
                owner.categoriesSource = null
                // Cancellation is rethrown so the coroutine still cancels, while other errors stay
                // in the returned Result.
                throwable.takeIf { it is CancellationException }?.let { throw it }
            }
        }
    }
}
