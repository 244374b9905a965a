/*
 * Starts the refresh of the search screen's filter state. It launches the category and brand list
 * updates as separate child coroutines in the given scope, and then sets the kangen switch.
 */
package app.search.ui

import app.itemdetail.SearchResult
import app.search.SearchCondition
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateSearchStateLambda(val viewModel: SearchViewModel, val condition: SearchCondition, val filter: SearchResult.EnhancedFilter?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch(block = UpdateFilteredListLambda(viewModel, condition, filter))
        coroutineScope.launch(block = UpdateBrandListLambda(viewModel, filter))
        // launch does not suspend, so this flag is set at once, before either child update
        // finishes. For example, with no super-kangen filter and a filter whose redeemCount is 0,
        // the flag is false; with redeemCount 3, it is true.
        viewModel.uiState.kangenOn.value = condition.superKangenFilter != null || (filter != null && filter.redeemCount > 0)
    }
}
