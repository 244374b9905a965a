/*
 * When the user picks a sort order different from the current one, logs a GA4 click event with the
 * order's display name and then applies the order through a CategoryFilterUpdater transform.
 */
package jp.co.ixralia.fril.ui.search

import analytics.ClickEvent2
import analytics.EventParameter
import app.listing4.SearchSortOrder
import app.listing4.displayName
import app.sell.adapter.ListOfPairs
import app.search.ui.CategoryFilterUpdater

internal class SearchOrderChangeHandler(private val receiver: SearchViewModel) : (SearchSortOrder) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: SearchSortOrder) {
    // Comparing with the current condition keeps a tap on the already selected order from logging
    // or reapplying.
    if (value != receiver.uiState.getCondition().searchOrder) {
      // 並べ替え順が変更となった場合
      val event: ClickEvent2 = ClickEvent2(
          name = "click_search_result_order",
          screenTitle = "\u691c\u7d22\u7d50\u679c\u753b\u9762",
          eventType = "click",
          parameters = ListOfPairs.singletonList("search_order", value.displayName) as List<EventParameter>,
          bundle = null,
          contentGroup = null,
      )
      receiver.ga4Tracker.trackEvent(event)
      receiver.applyCondition(transform = CategoryFilterUpdater(value))
    }
  }
}
