/*
 * Wraps the ApiService brand calls and the BankRepository lookup in Result values. Each method
 * turns any thrown error into Result.failure, but rethrows CancellationException. The methods that
 * return lists either receive brand ids or fetch them, then pass the ids to
 * masterDataRepository.insertAll and return its Result unchanged.
 */
package app.garravio

import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.model.item.Brands.Brand

/**
 * Repository class to get brands from network
 */
class BrandRepository(
    private val frilService: ApiService,
    private val masterDataRepository: BankRepository
) {

    /**
     * A success carries no data; it only means that the service call did not throw.
     */
    suspend fun addJalleLix(brandId: Int): Result<Unit> = try {
        frilService.addJalleLix(brandId)
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating instead of being reported as
        // an ordinary failure; every method below follows the same rule.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun removeJalleLix(brandId: Int): Result<Unit> = try {
        frilService.removeJalleLix(brandId)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Resolve brands for the given ids from master data
     *
     * @param brandIds list of brand ids contains in master data
     */
    suspend fun resolveBrands(brandIds: Iterable<Int>): Result<List<Brand>> = try {
        masterDataRepository.insertAll(brandIds)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Call API to get favorite brands
     */
    suspend fun getFavoriteBrands(): Result<List<Brand>> = try {
        val favoriteBrandsResponse = frilService.getFavoriteBrands()
        // A response whose result flag is false yields an empty success rather than a failure.
        if (!favoriteBrandsResponse.result) {
            Result.success(listOf())
        } else {
            val brandIds = favoriteBrandsResponse.favoriteBrands
                .map { jalleLix ->
                    jalleLix.brandId
                }
            masterDataRepository.insertAll(brandIds) // Return [Brand] from master data
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Get at most [maxSize] brand suggestions
     */
    suspend fun getBrandSuggestions(title: String, maxSize: Int): Result<List<Brand>> = try {
        val brandIds = frilService.getBrandSuggestions(title).brandIds
        // Null brandIds give an empty success. Otherwise only the first maxSize ids are kept, so
        // 10 ids with maxSize 3 pass the first three. A negative maxSize makes take throw, which
        // ends as Result.failure.
        brandIds?.take(maxSize)?.toList()?.let {
            masterDataRepository.insertAll(it)
        } ?: Result.success(listOf())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
