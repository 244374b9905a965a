/*
 * Opens a coroutineScope so that FetchAllLambda's parallel fetches all finish, or fail together,
 * before the list is returned.
 */
package app.search.ui

import app.search.SearchCondition
import jp.co.ixralia.fril.ui.search.SearchViewModel2
import kotlinx.coroutines.coroutineScope

class FetchListLambda(
    private val viewModel: SearchViewModel2,
) {
    suspend operator fun invoke(keywords: List<SearchCondition>) = coroutineScope { FetchAllLambda(keywords, viewModel)(this) }
}
