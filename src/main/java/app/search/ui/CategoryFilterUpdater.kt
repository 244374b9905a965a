package app.search.ui

import app.listing4.SearchSortOrder
import app.search.SearchCondition

/**
 * Replaces only the sort order; null sets it back to the default, RELEVANCE.
 */
class CategoryFilterUpdater(val category: SearchSortOrder?) : Function1<SearchCondition, SearchCondition> {

    override fun invoke(condition: SearchCondition): SearchCondition {
        return condition.copy(searchOrder = category ?: SearchSortOrder.RELEVANCE)
    }
}
