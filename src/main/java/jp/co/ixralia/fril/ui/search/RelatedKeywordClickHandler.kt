package jp.co.ixralia.fril.ui.search

import analytics.EventParameter
import analytics.GenericEvent
import app.search.ui.StringFieldUpdate

class RelatedKeywordClickHandler(private val receiver: SearchViewModel) : (String, Int) -> Unit {

    override fun invoke(value: String, position: Int) {
        // Nothing is tracked and the query is not updated when there are no recent keywords.
        val recentKeywords = receiver.filterStore.recentKeywords ?: return
        val keyword = receiver.filterStore.condition.query
        val recentKeywordParam = recentKeywords.joinToString(",").let {
            // Caps the joined keywords at 100 characters. For example, a 150-character string
            // becomes its first 99 characters plus "…".
            if (it.length > 100) {
                it.take(99) + "…"
            } else {
                it
            }
        }

        val event = GenericEvent(
            "click_search_result_related_keyword",
            "click",
            buildList {
                EventParameter.add("click_label", this, value)
                EventParameter.add("event_gp1", this, recentKeywordParam)
                EventParameter.add("click_position", this, position.toString())
                EventParameter.add("search_keyword", this, keyword ?: "")
                EventParameter.add("ab_test", this, receiver.abTestGroup ?: "")
            },
            screenName = "検索結果画面",
            screenPath = "商品検索>検索結果",
        )
        receiver.tracker.track(event)

        // The clicked keyword becomes the new query after tracking.
        receiver.applySearchUpdate(
            values = StringFieldUpdate(value)
        )
    }
}
