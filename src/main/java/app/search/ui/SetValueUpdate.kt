package app.search.ui

import app.listing4.CategoryFilter
import app.search.SearchCondition

// SearchCondition copy with new value
class SetValueUpdate(private val value: CategoryFilter?) : (SearchCondition) -> SearchCondition {
    /**
     * Replaces only officialShopFilter (null clears it); other fields are copied unchanged.
     */
    override fun invoke(it: SearchCondition) = it.copy(officialShopFilter = value)
}
