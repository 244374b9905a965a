/*
 * Fetches one ranking page and writes the outcome into the view model's UI state. On success it
 * stores the items and title and then sets Loaded; on failure it logs the error and sets Error.
 */
package app.search.ui

import logging.Logger
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel
import kotlinx.coroutines.CoroutineScope

class LoadSearchResultsCoroutine(
    private val viewModel: RankingDetailViewModel,
    private val pageNumber: Int
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = viewModel.rankingRepository.fetchRanking(pageNumber)
        if (result.isSuccess) {
            val fetchedData = result.getOrNull()
            // A successful null payload still sets Loaded and leaves the earlier items and summary
            // unchanged.
            if (fetchedData != null) {
                
                    viewModel.uiState.items = fetchedData.items
                    viewModel.uiState.summary = fetchedData.title
                
            }
            viewModel.uiState.loadState = LoadState.Loaded
        }
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull != null) {
            Logger.error(exceptionOrNull)
            viewModel.uiState.loadState = LoadState.Error
        }
    }
}
