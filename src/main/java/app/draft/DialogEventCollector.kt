package app.draft

import kotlinx.coroutines.flow.FlowCollector

class DialogEventCollector(
    val onShowDialog: (DraftsViewModel.TransitionEvent) -> Unit,
) : FlowCollector<DraftsViewModel.TransitionEvent> {
    /**
     * Forwards each event unchanged, inside the coroutine that collects the channel.
     */
    override suspend fun emit(value: DraftsViewModel.TransitionEvent) {
        onShowDialog(value)
    }
}
