/*
 * Returns the list without the first condition equal to the given keyword.
 */
package app.history

import app.search.SearchCondition

class SearchKeywordRemover(
    private val keyword: SearchCondition
) {
    suspend operator fun invoke(conditions: List<SearchCondition>): List<SearchCondition> {
        return conditions - keyword
    }
}
