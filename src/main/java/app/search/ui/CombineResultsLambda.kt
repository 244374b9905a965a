/*
 * Pairs the filtered history items with the related-keyword result, so both travel through the
 * flow as one value.
 */
package app.search.ui

import app.search.SearchCompletes
import app.ui.compose2.SearchHistoryItem

class CombineResultsLambda(
    private val keywords: List<SearchHistoryItem>,
    private val related: SearchCompletes,
) {
    operator fun invoke() = keywords to related
}
