/*
 * Returns brands from the in-memory field, or else from the cache, or else from a request, and
 * stores the result in the field. A null response becomes a failed Result, and cancellation is
 * rethrown instead of being wrapped.
 */
package app.brands

import jp.co.ixralia.fril.model.item.Brands
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun BrandRepository.fetchBrands(): Result<Brands> = runCatching {
    this.brands?.let { return@runCatching it }
    val cached = cache.cachedBrands()
    val brands = cached ?: requestBrands().mapCatching { fetched ->
        if (fetched == null) {
            throw IllegalStateException("fetch brands failure")
        }
        fetched
    }.getOrThrow()
    this.brands = brands
    brands
}.onFailure {
    // Cancellation is propagated instead of being reported as a failed result
    if (it is CancellationException) throw it
}
