/*
 * Returns a copy of the condition with superKangenFilter cleared, keeping every other field.
 */
package app.search.ui

import app.search.SearchCondition

class SearchConditionRestore : (SearchCondition) -> SearchCondition {
    override fun invoke(it: SearchCondition): SearchCondition {
        return it.copy(
            superKangenFilter = null
        )
    }
}
