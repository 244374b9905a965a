package app.category

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the categories suggested for the item's title once, for the picker types that show
 * suggestions (listing); a failed lookup leaves the suggestions empty.
 */
internal class SelectionSuggestionCollector(private val viewModel: SelectRootCategoryViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val query = viewModel.suggestionQuery.orEmpty()
        if (!viewModel.type.showSuggestionsAndFooter || query.isBlank()) return
        viewModel.categorySizeRepository.fetchCategorySuggestions(query)
            .onSuccess { viewModel._uiState.suggestions = it }
    }
}
