/*
 * Builds titled history items for all stored conditions at once, with one async title fetch per
 * condition started in the caller's scope.
 */
package app.search.ui

import app.search.SearchCondition
import jp.co.ixralia.fril.ui.search.SearchViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchAllLambda(
    private val keywords: List<SearchCondition>,
    private val viewModel: SearchViewModel2,
) {
    /**
     * awaitAll keeps the input order, and a failure in any single fetch fails the whole call.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        keywords.map { k -> scope.async { FetchTitleLambda(k, viewModel)() } }.awaitAll()
}
