package app.fragment.tasks

import app.cashback.CashBackConfigFetchJob
import app.constants.AppServices
import jp.co.ixralia.fril.fragment.HomeViewModel
import kotlinx.coroutines.withContext

class HistoryClearer(private val fragment: HomeViewModel) {
    /**
     * Runs with a context built from AppServices.itemStore and a CashBackConfigFetchJob on the
     * cash-back config repository.
     */
    suspend fun clear() {
        withContext(
            AppServices.itemStore,
            CashBackConfigFetchJob(fragment.cashBackConfigsRepository)
        )
    }
}
