package app.search.ui

import app.constants.AppServices
import app.itemdetail.SearchResult
import app.search.SearchCondition
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class UpdateFilteredListLambda(val viewModel: SearchViewModel, val condition: SearchCondition, val filter: SearchResult.EnhancedFilter?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = viewModel.uiState
        val categoryIds = condition.categoryIds
        val filterLoader = viewModel.filterLoader
        // An empty list counts as no filter categories, so nothing is fetched for it.
        val filterCategoryIds = filter?.categoryIds?.takeIf { it.isNotEmpty() }
        // Categories are only loaded when the condition has at most one category and,
        // for a single filter category, it is the same as the condition's one.
        val categories = if (filterCategoryIds != null && (categoryIds == null || categoryIds.size <= 1) &&
            (filterCategoryIds.size != 1 || filterCategoryIds.single() == categoryIds?.singleOrNull())
        ) {
            // Fetching runs on the cache store context; the result replaces state.categories.
            withContext(AppServices.default, FetchCategoryPathsCoroutine(filterLoader, filterCategoryIds))
        } else {
            null
        }
        // Written even when null, clearing categories left from an earlier search.
        state.categories.value = categories
    }
}
