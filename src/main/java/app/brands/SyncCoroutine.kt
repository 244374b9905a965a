/*
 * Loads the cached brands and banks from the data source, and sets each repository field to null
 * when its read fails or the list contains an id of 0. It then requests database versions from the
 * API, sending each remaining list's version or "0". That request is stored in
 * repository.updateJob, and its result is returned.
 */
package app.brands

import Zg.J_2
import Zg.U0_2
import Zg.g_2
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.DatabaseUpdate
import logging.Logger

class SyncCoroutine(private val repository: BrandRepository) : suspend J_2.() -> Result<DatabaseUpdate> {
    override suspend fun invoke(scope: J_2): Result<DatabaseUpdate> = U0_2.b {
        val brandsDeferred = g_2.a(this) fetchBrands@{
            val brandResponse = runCatching {
                repository.dataSource.getBrands()
            }.getOrNull()
            // A brand with id 0 marks the cached list as unusable
            if (brandResponse?.brands?.any { it.id == 0 } == true) {
                repository.brands = null
                return@fetchBrands null
            }

            repository.brands = brandResponse
            brandResponse
        }

        val banksDeferred = g_2.a(this) fetchBanks@{
            val banksResponse = runCatching {
                repository.dataSource.getBanks()
            }.getOrNull()
            // A bank with id 0 marks the cached list as unusable
            if (banksResponse?.banks?.any { it.id == 0 } == true) {
                repository.banks = null
                return@fetchBanks null
            }

            repository.banks = banksResponse
            banksResponse
        }

        // Both cached reads are taken before the versions request is built, because it needs their
        // version values.
        val brandsResponse = brandsDeferred.o()
        val banksResponse = banksDeferred.o()

        val updateDeferred = g_2.a(this) fetchVersions@{
            runCatching {
                // A list that failed to load or was rejected for an id of 0 is sent as version
                // "0".
                repository.apiService.getDatabaseVersions(
                    brands = brandsResponse?.version?.toString() ?: "0",
                    banks = banksResponse?.version?.toString() ?: "0",
                )
            }.onFailure { error ->
                Logger.logError(error)
                // Any failure, including cancellation, is logged and clears updateJob; other
                // failures come back as a failed Result, while cancellation is rethrown just
                // below.
                repository.updateJob = null
            }.also { result ->
                val error = result.exceptionOrNull()
                if (error is CancellationException) throw error
            }
        }
        repository.updateJob = updateDeferred
        updateDeferred.o()
    }
}
