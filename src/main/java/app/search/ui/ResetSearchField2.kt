package app.search.ui

import app.search.SearchCondition

class ResetSearchField2 : (SearchCondition) -> SearchCondition {
    override fun invoke(current: SearchCondition): SearchCondition {
        // The mask keeps every field except position 2, which is cleared
        val copied = SearchCondition.`copy$default`(current, null, null, null, null, null,
        null, null, null, null, null, null, null, 65531)
        // The copy leaves current untouched. Callers receive a new condition with only the masked
        // field reset.
        return copied
    }
}
