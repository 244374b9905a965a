/*
 * Fetches banks from the API only when the database update flags them, then returns the
 * repository's banks, possibly null, in a Result, rethrowing cancellation and logging other
 * failures.
 */
package app.brands

import Zg.J_2
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.model.Banks
import logging.Logger

class BanksUpdateCoroutine(private val repository: BrandRepository) : suspend J_2.() -> Result<Banks?> {
    override suspend fun invoke(scope: J_2): Result<Banks?> = runCatching {
        val databaseUpdate = repository.fetchDatabaseUpdate().getOrThrow()
        if (databaseUpdate.isNeedForBank) {
            val res = repository.apiService.getBanks()
            val newBanks = repository.toBanks(res)
            // Memory is updated before the save, so a failed save keeps the new list in
            // repository.banks yet still makes the Result a failure.
            repository.banks = newBanks
            repository.dataSource.saveBanks(newBanks)
        }
        repository.banks
    }.onFailure { error ->
        if (error is CancellationException) throw error
        Logger.logError(error)
    }
}
