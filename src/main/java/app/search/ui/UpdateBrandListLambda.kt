/*
 * Fills the search screen's brand list from the brand IDs in an optional filter. The brands are
 * loaded on the AppServices.default context and then written into the UI state.
 */
package app.search.ui

import app.constants.AppServices
import app.itemdetail.SearchResult
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class UpdateBrandListLambda(val viewModel: SearchViewModel, val filter: SearchResult.EnhancedFilter?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = viewModel.uiState
        val filterLoader = viewModel.filterLoader
        // A null filter, null IDs or an empty list all give null here. No load is started then,
        // and the brand list is cleared to null.
        val brandIds = filter?.brandIds?.takeIf { it.isNotEmpty() }
        val brands = if (brandIds != null) withContext(AppServices.default, LoadBrandsCoroutine(filterLoader, brandIds)) else null
        state.brands.value = brands
    }
}
