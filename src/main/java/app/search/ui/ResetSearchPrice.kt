package app.search.ui

import app.search.SearchCondition

class ResetSearchPrice : (SearchCondition) -> SearchCondition {
    /**
     * Only the price range is cleared; every other field is copied.
     */
    override fun invoke(it: SearchCondition): SearchCondition {
        return it.copy(minPrice = null, maxPrice = null)
    }
}
