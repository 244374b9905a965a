package app.fragment.tasks

import app.cashback.CashBackConfigFetchJob
import app.constants.AppServices
import jp.co.ixralia.fril.fragment.HomeViewModel
import kotlinx.coroutines.withContext

class HistoryClearer(private val viewModel: HomeViewModel) {
    /**
     * Runs a CashBackConfigFetchJob on the cash-back config repository on AppServices.io.
     */
    suspend fun clear() {
        withContext(AppServices.io) {
            CashBackConfigFetchJob(viewModel.torreLioBackConfigsRepository).run()
        }
    }
}
