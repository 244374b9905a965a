/*
 * Starts loading the next page, one past the view model's current pageNumber.
 */
package app.feed6

import app.feed5.LoadState2

internal class LoadMorePageAction(private val receiver: TimelineViewModel) : () -> Unit {
    override fun invoke() {
        val state = receiver.uiState
        // Only a Loaded state may page forward, so a load or refresh already in progress blocks
        // this.
        if (!state.hasMorePages || state.state != LoadState2.Loaded) return
        state.state = LoadState2.LoadingNextPage
        receiver.loadPage(receiver.pageNumber + 1, false)
    }
}
