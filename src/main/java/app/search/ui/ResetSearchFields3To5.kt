package app.search.ui

import app.search.SearchCondition

class ResetSearchFields3To5 : (SearchCondition) -> SearchCondition {
    override fun invoke(current: SearchCondition): SearchCondition {
        // The mask keeps every field except positions 3 to 5, which are cleared
        val copied = current.copy(categoryIds = null, sizeGroupId = null, sizeIds = null)
        // The copy leaves current untouched. Callers receive a new condition with only the masked
        // fields reset.
        return copied
    }
}
