/*
 * Starts loading the page after pageNumber in viewModelScope and stores the job in searchJob, so
 * later calls can see whether a load is still active.
 */
package jp.co.ixralia.fril.ui.search

import app.auth2.ScreenType
import analytics.GenericClickEventD
import analytics.EventParameter

class SaveSearchFunction(private val receiver: SearchViewModel) : () -> Unit {
    override fun invoke(): Unit {
        if (!receiver.userRegistry.isLoggedIn) {
            // trySend does not suspend; if the channel cannot take the effect, it is dropped
            // without a retry.
            receiver.eventChannel.trySend(SearchViewModel.SearchEffect.NavigateToRouteEffect(ScreenType.SaveSearchCondition))
            return
        }

        // Everything from here on runs only for logged-in users, so the click event is never sent
        // for the login redirect.
        receiver.filterStore.saveConditionSheetVisible.value = true

        val searchResultLayout = receiver.isCategoryVerticalLayout
        receiver.ga4Tracker.trackEvent(
            GenericClickEventD(
                name = "click_search_result_save",
                label = "click",
                contentGroup = "検索結果画面",
                bundle = null,
                screenTitle = null,
                params = listOf(
                    EventParameter.StringParameter(
                        key = "display_pattern",
                        value = when (searchResultLayout) {
                            true -> "search_result_category_vertical_layout_on"
                            false -> "search_result_category_vertical_layout_off"
                        },
                    ),
                    EventParameter.StringParameter(
                        key = "category_vertical_items_ratio",
                        value = receiver.categoryVerticalItemsRatio.toString(),
                    ),
                ),
            ),
        )
    }
}
