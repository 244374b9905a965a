package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.SellItemListViewModel
import app.valdazo.ui.ValdaZoTabType

/**
 * Handler for onTabSelected on the bound view model.
 */
class SellItemTabSelectHandler(
    private val viewModel: SellItemListViewModel,
) : (ValdaZoTabType) -> Unit {

    override fun invoke(p0: ValdaZoTabType) {
        // Reselecting the current tab is a no-op.
        if (p0 != viewModel.selectedTab) {
            val tabState = viewModel.tabStates[p0.ordinal]
            // Only the first visit to an empty tab triggers a load; tabs that already hold items
            // keep them.
            if (tabState.items.isEmpty()) {
                viewModel.fetchItems(p0, true)
            }
            // The selection changes after the load starts, and the screen view is reported last so
            // it names the new tab.
            viewModel.selectedTab = p0
            viewModel.updateTabName()
        }
    }
}
