/*
 * Returns a tab handler that ignores the current tab. For another tab, it first loads an empty
 * list and then marks that tab selected.
 */
package app.draft

internal fun TabSelectedHandler(viewModel: DraftsViewModel): (DraftType) -> Unit = { tab ->
    if (tab != viewModel.selectedTab) {
        val items = viewModel.tabStates
        if (tab == DraftType.REMOTE && items[tab.ordinal].items.isEmpty()){
            viewModel.loadTab(tab, true)
        } else if (tab == DraftType.LOCAL && items[tab.ordinal].items.isEmpty()){
            viewModel.loadTab(tab, true)
        }
        viewModel.selectedTab = tab
    }
}
