/*
 * Applies shared edit-bus events to the drafts view model. observe suspends for as long as the
 * events flow is being collected and passes every event to DraftEventHandler. Publishing a remote
 * draft sends a success event and selects REMOTE. Saving a remote draft selects REMOTE, saving a
 * local draft selects LOCAL, and publishing a local draft deletes it by its published id. Any
 * other event is ignored.
 */
package app.draft

import androidx.lifecycle.viewModelScope
import editevents.EditEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DraftObserver(private val viewModel: DraftsViewModel) {

    suspend fun observe() {
        viewModel.busEventRepository.events.collect(DraftEventHandler(viewModel))
    }

    private class DraftEventHandler(
        private val viewModel: DraftsViewModel
    ) : FlowCollector<EditEvent> {

        override suspend fun emit(value: EditEvent) {
            when (value) {

                is EditEvent.PublishRemoteDraft -> {
                    viewModel.events.trySend(DraftsViewModel.ViewEvent.ShowEditSuccess)
                    viewModel.selectDraftType(DraftType.REMOTE)
                }

                is EditEvent.SaveRemoteDraft -> {
                    viewModel.selectDraftType(DraftType.REMOTE)
                }

                is EditEvent.PublishLocalDraft -> {

                    // The deletion runs in a separate coroutine in viewModelScope, so emit returns
                    // at once and the collector can take the next event without waiting.
                    viewModel.viewModelScope.launch {

                        val publishedDraftId = value.publishedDraftId

                        viewModel.deleteLocalDraftJob(
                            publishedDraftId,
                            false
                        )
                    }
                }

                is EditEvent.SaveLocalDraft -> {
                    viewModel.selectDraftType(DraftType.LOCAL)
                }

                else -> {}
            }
        }
    }
}
