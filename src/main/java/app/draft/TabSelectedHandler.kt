package app.draft

private fun TabSelectedHandler(viewModel: DraftsViewModel): (DraftType) -> Unit = { tab ->
    if (tab != viewModel.tab) {
        val items = viewModel.items
        // Switching to a tab with no items triggers a refresh before the tab changes.
        if (tab == DraftType.REMOTE && items[tab.ordinal].items.isEmpty()){
            viewModel.refresh(tab, true)
        } else if (tab == DraftType.LOCAL && items[tab.ordinal].items.isEmpty()){
            viewModel.refresh(tab, true)
        }
        viewModel.tab = tab
        viewModel.updateState()
    }
}
