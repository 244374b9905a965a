package app.draft

import kotlinx.coroutines.flow.FlowCollector

class DialogEventCollector(
    val onShowDialog: (DraftItemListViewModel.TransitionEvent) -> Unit,
) : FlowCollector<DraftItemListViewModel.TransitionEvent> {
    /**
     * Forwards each event unchanged, inside the coroutine that collects the channel.
     */
    override suspend fun emit(value: DraftItemListViewModel.TransitionEvent) {
        onShowDialog(value)
    }
}
