package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel
import logging.Logger

class DrawerStatusLoader(
    private val viewModel: HomeViewModel,
) {
    /**
     * Only a successful fetch updates the state. On failure the previous values stay in place and
     * the error is just logged.
     */
    suspend fun load() {
        val result = viewModel.hasToDoItemRepository.fetch()
        if (result.isSuccess) {
            val status = result.getOrThrow()
            val uiState = viewModel.uiState
            // The sell and purchase flags are written into hasSellToDo and hasPurchaseToDo
            // respectively, and this mapping must be kept.
            uiState.hasSellToDo.value = status.sell
            uiState.hasPurchaseToDo.value = status.purchase
        }

        result.exceptionOrNull()?.let { Logger.error(it) }
    }
}
