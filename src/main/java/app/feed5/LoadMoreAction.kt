/*
 * Loads the next page after the last item's timelineId, and a null cursor when there are no items;
 * setting LoadingNextPage first makes repeat calls fail the Loaded check.
 */
package app.feed5

class LoadMoreAction(private val viewModel: TimelineViewModel) : () -> Unit {
    override fun invoke() {
        val state = viewModel.state
        if (state.canLoadNextPage && state.getLoadState() == LoadState2.Loaded) {
            state.setLoadState(LoadState2.LoadingNextPage)
            viewModel.loadTimeline(state.items.lastOrNull()?.timelineId)
        }
    }
}
