/*
 * Copies a search condition with superKangenFilter cleared. Other fields carry over.
 */
package app.search.ui

import app.search.SearchCondition

class ResetSearchSort : (SearchCondition) -> SearchCondition {
    override fun invoke(it: SearchCondition): SearchCondition {
        return it.copy(superKangenFilter = null)
    }
}
