package app.draft

private fun RemoteRefreshAction(viewModel: DraftsViewModel) {
    // Refreshes the remote tab with both optional flags set to true.
    viewModel.refresh(DraftType.REMOTE, true, true)
}
