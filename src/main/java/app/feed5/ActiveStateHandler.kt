package app.feed5

class ActiveStateHandler(private val viewModel: TimelineViewModel) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        // On becoming inactive, signal unless an arrival is already known or a check is running.
        if (!active) {
            // Avoids queuing a duplicate signal; trySend never suspends and may drop the signal if
            // the channel cannot accept it.
            if (!viewModel.state.newArrivalAvailable && !viewModel.isCheckingNewArrival) {
                viewModel.newArrivalChannel.trySend(Unit)
            }
        }
    }
}
