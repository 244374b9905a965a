/*
 * Restarts paging from page one. The state is marked Refreshing before the load begins.
 */
package app.feed6

import app.feed5.LoadState2

internal class RefreshPageAction(private val receiver: TimelineViewModel) : () -> Unit {
    override fun invoke() {
        val state = receiver.uiState
        // Only Loaded and LoadingNextPage can refresh. Any other state, including a refresh
        // already running, makes the call do nothing.
        when (state.state) {
            LoadState2.Loaded, LoadState2.LoadingNextPage -> {
                state.state = LoadState2.Refreshing
                receiver.loadPage(1, false)
            }
            else -> {}
        }
    }
}
