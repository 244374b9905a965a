package app.item.list

import analytics.AnalyticsEvent
import analytics.ClickEvent
import analytics.EventParameter
import sell.SellStatus

class ItemActionHandler(
    private val onRetry: () -> Unit,
    private val state: ItemListViewModel,
) : (ItemAction) -> Unit {

    override fun invoke(action: ItemAction) {
        when (action) {
            ItemAction.ItemRetryAction -> onRetry()
            is ItemAction.ItemCheckedAction -> { }
            is ItemAction.ItemIndexedAction -> {
                val index = action.index
                val item = action.item
                // The item id goes out on the bus before any tracking, so listeners get it even if
                // tracking fails.
                state.busEventRepository.send(ItemEvent.ItemIdEvent(item.itemId))
                state.googleAnalyticsTracker.track(
                    ClickEvent.ClickCommentedItem(item.itemId, item.name)
                )

                // The event name depends on the page showing at click time, not on the page the
                // item came from.
                val screenName = when (state.currentPageType()) {
                    SellStatus.NOT_SOLD -> "click_comment_sale_item"
                    SellStatus.SOLD -> "click_comment_sold_item"
                }
                // Positions sent to analytics are 1-based.
                val parameters =
                    AnalyticsEvent.ItemEventFactory.itemClickParams(
                        position = index + 1,
                        item = item,
                        isClick = true,
                    ) +
                        EventParameter.StringParameter(
                            "screen_path_from",
                            state.sourceName ?: "",
                        )

                state.ga4Tracker.track(
                    AnalyticsEvent.ItemEventFactory.SellerIdEvent(
                        screenName = screenName,
                        action = "click",
                        params = parameters,
                    )
                )
            }
        }
    }
}
