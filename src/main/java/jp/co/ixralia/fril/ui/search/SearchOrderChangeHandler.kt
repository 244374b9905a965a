package jp.co.ixralia.fril.ui.search

import analytics.ClickEvent
import app.listing4.SearchSortOrder
import order.getDisplayName
import app.sell.adapter.ListOfPairs
import app.search.ui.CategoryFilterUpdater

internal class SearchOrderChangeHandler(private val receiver: SearchViewModel) : (SearchSortOrder) -> Unit {
  override fun invoke(value: SearchSortOrder) {
    // Picking the order already in use does nothing, so no click is tracked and no search runs.
    if (value != receiver.uiState.getCondition().getSortOrder()) {
      // 並べ替え順が変更となった場合
      val event: ClickEvent = ClickEvent(
          eventName = "click_search_result_order",
          title = "\u691c\u7d22\u7d50\u679c\u753b\u9762",
          action = "click",
          param = ListOfPairs.of("search_order", getDisplayName(value)),
      )
      receiver.analyticsTracker.track(event)
      // Tracking happens before the condition update, so the event is recorded even if the update
      // fails.
      receiver.updateSearchCondition(sortChanged = true, update = CategoryFilterUpdater(value))
    }
  }
}
