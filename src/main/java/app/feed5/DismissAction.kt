package app.feed5

class DismissAction(private val viewModel: TimelineViewModel) : () -> Unit {
    /**
     * Clears pending first so the deferred refresh below runs with the pending flag already off.
     */
    override fun invoke() {
        viewModel.state.pending.value = false
        // A refresh that was held back while pending is run now.
        if (viewModel.anyNewArrivals) {
            viewModel.anyNewArrivals = false
            viewModel.refresh()
        }
    }
}
