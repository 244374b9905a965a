/*
 * Works like the category launcher, but for size groups. The fetch runs in the given scope, and
 * its Deferred is stored as sizesSource before being awaited. The result is sorted by id, and
 * sizesSource is reset to null on failure.
 */
package app.garravio

import app.itemdetail.SizeGroup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SecondFeeLauncher(private val owner: CatalogRepository) {

    suspend fun load(scope: CoroutineScope): Result<List<SizeGroup>> {
        val sizesDeferred = scope.async { SortedSecondFeeLoader(owner).load() }
        owner.sizesSource = sizesDeferred
        return sizesDeferred.await()
    }

    private class SortedSecondFeeLoader(private val owner: CatalogRepository) {

        suspend fun load(): Result<List<SizeGroup>> {
            return runCatching {
                // Uses the same repository fetch as the category loader, but keeps only the second
                // element of the pair.
                val (_, sizes) = owner.fetchCategories().getOrThrow()
                sizes.sortedWith(compareBy { it.id })
            }.onFailure { throwable ->
                owner.sizesSource = null
                // Cancellation is rethrown rather than wrapped, while other errors are returned as
                // a failure.
                throwable.takeIf { it is CancellationException }?.let { throw it }
            }
        }
    }
}
