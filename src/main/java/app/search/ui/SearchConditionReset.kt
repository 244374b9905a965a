package app.search.ui

import app.search.SearchCondition

class SearchConditionReset : (SearchCondition) -> SearchCondition {
    /**
     * Clears only the size filter (its size group and sizes); every other field of the condition is carried over unchanged by copy.
     */
    override fun invoke(it: SearchCondition): SearchCondition {
        return it.copy(
            sizeGroupId = null,
            sizeIds = null,
        )
    }
}
