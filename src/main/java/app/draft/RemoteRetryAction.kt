package app.draft

private fun RemoteRetryAction(viewModel: DraftsViewModel) {
        val tab = DraftType.REMOTE
        // Retries only when the edit state reports loading and no load is already running.
        if (viewModel.editStates[tab.ordinal].loading && !viewModel.items[tab.ordinal].isLoading){
            viewModel.refresh(tab)
        }
    }
