/*
 * Reports an option choice by first sending OptionSelected through viewModel.disposable.t. Then,
 * only for a non-null choice, it builds an ItemClickEvent named click_exhibit_detail_info_item and
 * hands it to ga4Tracker.f. The event's parameters pair fixed screen labels with the feature name,
 * the search text read from filterQuery.a_5.a, the chosen option as click_label and the seller
 * user id.
 */
package app.feature

import analytics.EventParameter
import analytics.ItemClickEvent

class TrackOptionClick(
    private val viewModel: SingleSelectViewModel,
) : (String?) -> Unit {
    override fun invoke(selected: String?) {
        viewModel.disposable
            .t(SingleSelectAction.OptionSelected(selected))
        // A null choice reaches the view model above but is never tracked.
        if (selected == null) return
        val feature = viewModel.state.feature
        val filterQuery = viewModel.state.filterQuery
        val searchKeyword = filterQuery.a_5.a
        // A null from c() is sent as an empty seller_user_id, not the text null.
        val userId = viewModel.userRegistry.c()
        val ga4Tracker = viewModel.ga4Tracker
        val parameter = ItemClickEvent(
            "click_exhibit_detail_info_item",
            "click",
            listOf(
                EventParameter.ParameterBuilder.createParameter("content_group", "出品"),
                EventParameter.ParameterBuilder.createParameter(
                    "screen_name",
                    "exhibit_detail_info_setting",
                ),
                EventParameter.ParameterBuilder.createParameter("screen_title", "出品詳細情報設定"),
                EventParameter.ParameterBuilder.createParameter(
                    "screen_gp2",
                    feature.featureName,
                ),
                EventParameter.ParameterBuilder.createParameter(
                    "input_keyword",
                    searchKeyword,
                ),
                EventParameter.ParameterBuilder.createParameter("click_label", selected),
                EventParameter.ParameterBuilder.createParameter(
                    "seller_user_id",
                    userId?.toString() ?: "",
                ),
            ),
        )
        ga4Tracker.f(parameter)
    }
}
