/*
 * Logs that related keywords were shown on the search results, sending the recent keywords, the
 * current query and the test group. The search is not changed.
 */
package jp.co.ixralia.fril.ui.search

import analytics.EventParameter.ParameterBuilder.addParameter
import analytics.PlainEvent

class RelatedKeywordViewHandler(private val receiver: SearchViewModel) : () -> Unit {

    override fun invoke() {
        // No recent keywords means no event is sent.
        val recentKeywords = receiver.filterStore.keywords.value.ifEmpty { return }
        val keyword = receiver.filterStore.getCondition().query
        // Cut the same way as for the click event: above 100 characters, the text becomes the
        // first 99 plus an ellipsis.
        val recentKeywordParam = recentKeywords.joinToString(",").let {
            if (it.length > 100) {
                it.take(99) + "…"
            } else {
                it
            }
        }

        val event = PlainEvent(
            "view_search_result_related_keyword",
            "view_content",
            buildList {
                addParameter("event_gp1", this, recentKeywordParam)
                addParameter("search_keyword", this, keyword ?: "")
                addParameter("ab_test", this, receiver.abTestGroup ?: "")
            },
            screenName = "検索結果画面",
            contentGroup = "商品検索>検索結果",
        )
        receiver.ga4Tracker.trackEvent(event)
    }
}
