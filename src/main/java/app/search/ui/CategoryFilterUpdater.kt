package app.search.ui

import app.listing4.SearchSortOrder
import app.search.SearchCondition

/**
 * Replaces only the sort order; null clears it.
 */
class CategoryFilterUpdater(val category: SearchSortOrder?) : Function1<SearchCondition, SearchCondition> {

    override fun invoke(condition: SearchCondition): SearchCondition {
        return condition.copy(searchOrder = category)
    }
}
