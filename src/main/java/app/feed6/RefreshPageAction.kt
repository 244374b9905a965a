package app.feed6

/**
 * Pull-to-refresh: only acts when loaded or loading a next page, and starts over from page 1.
 */
internal class RefreshPageAction(private val receiver: TimelineViewModel) : () -> Unit {
    override fun invoke() {
        val state = receiver.uiState
        when (state.state) {
            BannerUiState.Loaded, BannerUiState.LoadingNextPage -> {
                state.state = BannerUiState.Refreshing
                receiver.loadPage(1, false)
            }
            else -> {}
        }
    }
}
