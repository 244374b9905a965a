/*
 * Asks the view model's suggestion repository to fetch suggestions for the text in info. Empty
 * text skips the fetch, and any failure is logged rather than rethrown.
 */
package app.search.ui

import logging.Logger
import app.itemdetail.PrInfo
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SuggestionFetchJob(
    val info: PrInfo,
    val viewModel: SearchViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (info.text.length <= 0) {
            return
        }
        runCatching {
            viewModel.suggestionRepository.fetch(info.text)
        }.onFailure { Logger.error(it) }
    }
}
