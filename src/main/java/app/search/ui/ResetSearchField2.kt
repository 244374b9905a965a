package app.search.ui

import app.search.SearchCondition

class ResetSearchField2 : (SearchCondition) -> SearchCondition {
    override fun invoke(current: SearchCondition): SearchCondition {
        // The mask keeps every field except position 2, which is cleared
        val copied = current.copy(brandIds = null)
        // The copy leaves current untouched. Callers receive a new condition with only the masked
        // field reset.
        return copied
    }
}
