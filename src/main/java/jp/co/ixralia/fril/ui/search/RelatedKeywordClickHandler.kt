/*
 * Logs a tap on a related keyword, then runs the search again with that keyword.
 */
package jp.co.ixralia.fril.ui.search

import analytics.EventParameter.ParameterBuilder.addParameter
import analytics.GenericEvent
import app.search.ui.StringFieldUpdate

class RelatedKeywordClickHandler(private val receiver: SearchViewModel) : (String, Int) -> Unit {

    override fun invoke(value: String, position: Int) {
        // With no recent keywords the handler returns early: nothing is logged and the search is
        // not changed.
        val recentKeywords = receiver.filterStore.keywords.value.ifEmpty { return }
        val keyword = receiver.filterStore.getCondition().query
        // Joined text over 100 characters is cut to 99 plus an ellipsis; for example, 130
        // characters become 100.
        val recentKeywordParam = recentKeywords.joinToString(",").let {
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
                addParameter("click_label", this, value)
                addParameter("event_gp1", this, recentKeywordParam)
                addParameter("click_position", this, position.toString())
                // A null query and a null test group are sent as empty strings.
                addParameter("search_keyword", this, keyword ?: "")
                addParameter("ab_test", this, receiver.abTestGroup ?: "")
            },
            bundle = null,
            screenTitle = "検索結果画面",
            contentGroup = "商品検索>検索結果",
        )
        receiver.ga4Tracker.trackEvent(event)

        // Tracking runs first, so search_keyword holds the query from before this keyword is
        // applied.
        receiver.applyCondition(
            transform = StringFieldUpdate(value)
        )
    }
}
