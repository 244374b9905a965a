/*
 * When invoked, builds a SearchClickEvent named click_exhibit_detail_info_search and hands it to
 * viewModel.ga4Tracker.f. It uses the same fixed content group, screen name and screen title as
 * TrackOptionClick, plus the feature name as screen_gp2 and the seller user id, but no keyword or
 * click label.
 */
package app.feature

import analytics.EventParameter
import analytics.SearchClickEvent

class TrackSearchClick(
    private val viewModel: SingleSelectViewModel,
) : () -> Unit {
    override fun invoke() {
        val feature = viewModel.state.feature
        // A null from c() becomes an empty seller_user_id rather than the text null.
        val userId = viewModel.userRegistry.c()
        val featureName = feature.featureName
        val ga4Tracker = viewModel.ga4Tracker
        val event = SearchClickEvent(
            "click_exhibit_detail_info_search",
            "click",
            listOf(
                EventParameter.ParameterBuilder.createParameter("content_group", "出品"),
                EventParameter.ParameterBuilder.createParameter(
                    "screen_name",
                    "exhibit_detail_info_setting",
                ),
                EventParameter.ParameterBuilder.createParameter("screen_title", "出品詳細情報設定"),
                EventParameter.ParameterBuilder.createParameter("screen_gp2", featureName),
                EventParameter.ParameterBuilder.createParameter(
                    "seller_user_id",
                    userId?.toString() ?: "",
                ),
            ),
        )
        ga4Tracker.f(event)
    }
}
