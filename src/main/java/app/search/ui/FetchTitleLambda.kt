/*
 * Turns a stored search condition into a display item by asking the view model's title use case
 * for its title.
 */
package app.search.ui

import app.search.SearchCondition
import app.ui.compose2.SearchHistoryItem
import jp.co.ixralia.fril.ui.search.SearchViewModel2

class FetchTitleLambda(
    private val keyword: SearchCondition,
    private val viewModel: SearchViewModel2,
) {
    suspend operator fun invoke(): SearchHistoryItem {
        // A failed title lookup gives an empty title instead of dropping the item.
        val title = viewModel.generateSearchConditionTitleUseCase.fetchSizes(keyword, true)
            .getOrDefault("")
        return SearchHistoryItem(keyword, title)
    }
}
