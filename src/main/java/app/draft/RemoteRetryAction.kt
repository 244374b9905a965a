package app.draft

internal fun RemoteRetryAction(viewModel: DraftsViewModel) {
        val tab = DraftType.REMOTE
        // Loads the next page only when there is one and no load is already running.
        if (viewModel.loadParams[tab.ordinal].hasNext && !viewModel.tabStates[tab.ordinal].isLoading){
            viewModel.loadTab(tab)
        }
    }
