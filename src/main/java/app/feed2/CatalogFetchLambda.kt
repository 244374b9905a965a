package app.feed2

import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.CancellationException
import logging.Logger

/**
 * Fetches complete items for the query text and stores them as suggestions.
 */
class CatalogFetchLambda(private val owner: KatabanSearchViewModel, private val searchQuery: TextFieldValue) {
    suspend operator fun invoke() {
        val result = runCatching {
            owner.catalogsCompleteRepository.fetchCompletes(searchQuery.text)
        }
        result.exceptionOrNull()?.let {
            // Cancellation is rethrown before logging so cancelling the coroutine is not treated
            // as an error.
            if (it is CancellationException) throw it
        }
        result.exceptionOrNull()?.let { e ->
            Logger.error(e)
        }
        // On failure the suggestions are replaced with an empty list, clearing any earlier results.
        owner.state.suggestions.value = result.getOrElse { emptyList() }
    }
}
