/*
 * Reloads brands from the API into the repository cache and its LiveData only when the update
 * check requires it, then returns the cache.
 */
package app.brands

import jp.co.ixralia.fril.model.item.Brands
import logging.Logger
import java.util.concurrent.CancellationException

class UpdateBrandsLambda(
    private val repository: BrandRepository
) {

    suspend operator fun invoke(): Result<Brands?> {
        return runCatching {
            if (repository.getDatabaseUpdate().getOrThrow().isNeedForBrand) {
                repository.brands = repository.run { toBrands(apiService.getBrands()) }
                repository.brandsLiveData.value = repository.brands
            }
            repository.brands
        }.onFailure {
            // Cancellation propagates; other failures are logged and returned.
            if (it is CancellationException) throw it
            Logger.logError(it)
        }
    }
}
