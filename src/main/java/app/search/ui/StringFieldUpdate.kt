package app.search.ui

import app.search.SearchCondition

// Replaces the query of a SearchCondition.
class StringFieldUpdate(
    private val value: String,
) : (SearchCondition) -> SearchCondition {
    /**
     * Only the query changes; every other filter field is kept by the copy.
     */
    override fun invoke(condition: SearchCondition): SearchCondition = condition.copy(query = value)
}
