package app.fragment.tasks

import app.cashback.CashBackConfigFetchJob
import app.constants.AppServices
import jp.co.ixralia.fril.fragment.HomeViewModel
import kotlinx.coroutines.withContext

class CashBackConfigLoader(private val viewModel: HomeViewModel) {
    /**
     * Runs a CashBackConfigFetchJob on the cash-back config repository on AppServices.io.
     */
    suspend fun load() {
        withContext(AppServices.io) {
            CashBackConfigFetchJob(viewModel.torreLioBackConfigsRepository).run()
        }
    }
}
