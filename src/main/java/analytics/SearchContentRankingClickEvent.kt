/*
 * Event subclass that forwards all six arguments to AnalyticsEvent and holds one shared preset for
 * clicks on a popular item ranking entry.
 */
package analytics

import android.os.Bundle

/**
 * さがすタブ内、人気のアイテムランキング イベント
 * さがす_人気のアイテムランキング イベント
 * - カスタムイベント
 */
class SearchContentRankingClickEvent(
    name: String,
    label: String,
    parameterList: List<EventParameter>?,
    params: Bundle?,
    category: String?,
    screen: String?,
) : AnalyticsEvent(name, label, parameterList, params, category, screen) {

    companion object {
        /**
         * Unlike the footer presets, this one also fills category and screen, leaving only the
         * parameter list and bundle null; it is created once and shared by callers.
         */
        val SEARCH_CONTENT_RANKING_CLICK = SearchContentRankingClickEvent(
            name = "click_search_content_ranking_item",
            label = "click",
            parameterList = null,
            params = null,
            category = "さがす_人気のアイテムランキング",
            screen = "商品検索>検索画面",
        )
    }
}
