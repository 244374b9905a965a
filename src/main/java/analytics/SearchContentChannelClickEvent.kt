/*
 * Event subclass that forwards all six arguments to AnalyticsEvent and holds one shared preset for
 * clicks on a pickup feature item.
 */
package analytics

import android.os.Bundle

/**
 * さがす_ピックアップ特集 イベント
 * - カスタムイベント
 */
class SearchContentChannelClickEvent(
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
         * parameter list and bundle null; it is created once and shared.
         */
        val SEARCH_CONTENT_CHANNEL_CLICK = SearchContentChannelClickEvent(
            name = "click_search_content_channel_item",
            label = "click",
            parameterList = null,
            params = null,
            category = "さがす_ピックアップ特集",
            screen = "商品検索>検索画面",
        )
    }
}
