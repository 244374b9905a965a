package app.synoria

// Loads the next page of the selected tab when one exists and no load is running.
internal class ReloadIfNeededAction(
    private val viewModel: NotificationViewModel,
) : () -> Unit {
    override fun invoke() {
        val index = viewModel.selectedTab.ordinal
        // A null cursor means the tab has no further page.
        val hasNext = viewModel.nextCursors[index] != null
        if (hasNext && !NotificationViewModel.tabStateOf(
                viewModel.tabStates,
                viewModel.selectedTab
            ).isLoading
        ) {
            // Uses a non-forced load, so a load that is already running is not restarted.
            viewModel.loadTab(
                force = false
            )
        }
    }
}
