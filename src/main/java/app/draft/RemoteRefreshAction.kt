/*
 * Starts a load of the remote tab with both extra loadTab flags set.
 */
package app.draft

internal fun RemoteRefreshAction(viewModel: DraftsViewModel) {
    viewModel.loadTab(DraftType.REMOTE, true, true)
}
