package jp.co.ixralia.fril.ui.itemlist

import app.valdazo.ui.RefreshEvent
import app.valdazo.ui.ValdaZoTabType

/**
 * Handler for the activity's dispatchActions; the receiver is always the bound
 * SellItemListActivity.
 */
class SellItemActionHandler(
    private val activity: SellItemListActivity,
) : (RefreshEvent) -> Unit {

    override fun invoke(event: RefreshEvent) {
        when (event) {
            RefreshEvent.Cancelled -> {
                val viewModel = activity.viewModel
                val key = viewModel.selectedTab
                val pageInfo = viewModel.pagingCursors[key]
                // Loads the next page only when more items exist and no load is running
                if (pageInfo?.hasNext == true && !viewModel.tabStates[key.ordinal].isLoading) {
                    viewModel.fetchItems()
                }
            }

            is RefreshEvent.PullToRefresh -> {
                val viewModel = activity.viewModel
                val tabType = ValdaZoTabType.fromIndex(event.pos)
                // The selling tab also reloads its super kangen settings before the shared refresh
                // runs.
                if (tabType == ValdaZoTabType.SELLING) {
                    viewModel.fetchCashBackConfig()
                }
                viewModel.fetchItems(tabType, true, true)
            }
        }
    }
}
