/*
 * Handles DeleteItem edit events by removing every timeline item with the deleted id from the UI
 * state, and ignores all other event types. The loop walks from the end toward index 0, so each
 * removeAt shifts only positions already checked. Every match is removed, not just the first.
 */
package app.feed6

import editevents.EditEvent
import kotlinx.coroutines.flow.FlowCollector

class RemovedItemsCollector(private val viewModel: TimelineViewModel) : FlowCollector<EditEvent> {
    override suspend fun emit(event: EditEvent) {
        if (event is EditEvent.DeleteItem) {
            val id = event.itemId
            val currentItems = viewModel.uiState.timelineItems
            for (i in currentItems.size - 1 downTo 0) {
                if (currentItems[i].itemId == id) {
                    currentItems.removeAt(i)
                }
            }
        }
    }
}
