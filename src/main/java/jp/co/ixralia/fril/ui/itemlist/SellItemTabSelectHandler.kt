package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.SellItemListViewModel
import app.valdazo.ui.ValdaZoTabType

/**
 * Handler for onTabSelected on the bound view model.
 */
class SellItemTabSelectHandler(
    private val viewModel: SellItemListViewModel,
) : (ValdaZoTabType) -> Unit {

    override fun invoke(tab: ValdaZoTabType) {
        // Reselecting the current tab is a no-op.
        if (tab != viewModel.selectedTab) {
            val tabState = viewModel.tabStates[tab.ordinal]
            // Only the first visit to an empty tab triggers a load; tabs that already hold items
            // keep them.
            if (tabState.items.isEmpty()) {
                viewModel.fetchItems(tab, true)
            }
            // The selection changes after the load starts, and the screen view is reported last so
            // it names the new tab.
            viewModel.selectedTab = tab
            viewModel.updateTabName()
        }
    }
}
