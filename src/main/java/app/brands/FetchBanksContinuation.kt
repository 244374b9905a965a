/*
 * Returns banks from the in-memory field, or else from the cache, or else from a request, and
 * stores the result in the field. A null response becomes a failed Result, and cancellation is
 * rethrown instead of being wrapped.
 */
package app.brands

import jp.co.ixralia.fril.model.Banks
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun BrandRepository.fetchBanks(): Result<Banks> = runCatching {
    this.banks?.let { return@runCatching it }
    val cached = cache.cachedBanks()
    val banks = cached ?: requestBanks().mapCatching { fetched ->
        if (fetched == null) {
            throw IllegalStateException("fetch banks failure")
        }
        fetched
    }.getOrThrow()
    this.banks = banks
    banks
}.onFailure {
    // Cancellation is propagated instead of being reported as a failed result
    if (it is CancellationException) throw it
}
