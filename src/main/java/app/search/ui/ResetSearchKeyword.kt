/*
 * Copies a search condition with excludedQuery cleared. Other fields carry over.
 */
package app.search.ui

import app.search.SearchCondition

class ResetSearchKeyword : (SearchCondition) -> SearchCondition {
    override fun invoke(it: SearchCondition): SearchCondition {
        return it.copy(excludedQuery = null)
    }
}
