package app.search.ui

import app.search.SearchCondition

class ResetSearchPrice : (SearchCondition) -> SearchCondition {
    /**
     * Only price is cleared; every other field is copied.
     */
    override fun invoke(it: SearchCondition): SearchCondition {
        return it.copy(price = null)
    }
}
