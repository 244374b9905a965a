/*
 * Turns a stream of on/off flags into price-suggestion events. Off hides the suggestion; on asks
 * the repository for a price based on the current title, category, brand and condition. Success
 * sends the loaded suggestion.
 */
package app.listing2

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

class PriceSuggestionCollector(
    private val viewModel: ListingViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collectSuggestion(value)
    }

    suspend fun collectSuggestion(enabled: Boolean) {
        if (!enabled) {
            viewModel.eventChannel.trySend(ListingEvent.HidePriceSuggestion)
            return
        }

        val title = viewModel.uiState.textFields.title.value
        val categoryId = viewModel.uiState.itemInfo.categoryId
        val brandId = viewModel.uiState.itemInfo.brandId
        val condition = viewModel.uiState.itemInfo.condition

        val result = viewModel.priceSuggestionRepository.suggestPrice(
            title = title,
            categoryId = categoryId,
            brandId = brandId,
            condition = condition,
        )

        result.onSuccess { suggestion ->
            viewModel.eventChannel.trySend(ListingEvent.PriceSuggestionLoaded(suggestion))
        }
        // On failure, the throwable is wrapped with a message and logged, and the suggestion is
        // hidden just as when the flag is off.
        result.exceptionOrNull()?.let { throwable ->
            Logger.error(RuntimeException("Failed to get price suggestion", throwable))
            viewModel.eventChannel.trySend(ListingEvent.HidePriceSuggestion)
        }
    }
}
