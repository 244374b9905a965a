/*
 * Pairs a SearchCondition with a details string; data-class equality compares both.
 */
package app.ui.compose2

import app.search.SearchCondition

data class SearchHistoryItem(
    val condition: SearchCondition,
    val details: String,
)
